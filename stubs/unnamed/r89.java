// Stand-in for protobuf-lite's MessageInfo under its minified name: a message class's schema, as
// a generated message builds it for MethodToInvoke.BUILD_MESSAGE_INFO.
package unnamed;

/** The schema of one message class; it has no members that the code calls. */
public interface r89 {
}
