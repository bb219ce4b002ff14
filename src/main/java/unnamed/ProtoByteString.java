/*
 * Protobuf-lite builder subclass that only forwards its constructor argument to the superclass.
 */
package unnamed;

public final class ProtoByteString extends androidx.glance.appwidget.protobuf.GeneratedMessageLite.Builder {
    public ProtoByteString(androidx.glance.appwidget.protobuf.g input) {
        super(input);
    }
}
