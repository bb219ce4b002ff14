package unnamed;

/** A stored protobuf message; it has no members of its own. */
public interface StoredMessage {
}
