// Stand-in for protobuf-lite's MessageInfoFactory under its minified name (the served copies keep
// it package-private): e(type) says whether the factory describes type, d_3(type) gives its schema.
package unnamed;

/** Gives the schema of protobuf message classes. */
public interface qa6 extends MessageInfoFactory {

    boolean e(Class<?> type);

    r89 d_3(Class<?> type);
}
