// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder under a made-up name; it is zh8,
// so a builder passes under either name.
package unnamed;

/** A lite message's builder, made from the message's default instance. */
public class StateAdapter extends zh8 {
    public StateAdapter(fi8 defaultInstance) {
        super(defaultInstance);
    }
}
