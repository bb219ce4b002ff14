// Stand-in for a minified name in glance's shaded protobuf package: one of glance-appwidget-proto's
// LayoutProto messages (which one is said nowhere), a served GeneratedMessageLite.
package androidx.glance.appwidget.protobuf;

/** A LayoutProto message, the type its builder starts from. */
public abstract class g extends GeneratedMessageLite {
}
