// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder (protobuf-javalite is not on the
// class path), under its minified name.
package unnamed;

/** The base of a generated lite message's builder: it starts from the message's default instance. */
public class zh8 {
    /** The message whose fields this builder starts from. */
    public final fi8 defaultInstance;

    public zh8(fi8 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
