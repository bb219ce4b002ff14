// Stand-in for protobuf-javalite's Internal.IntList under a made-up name.
package unnamed;

/** A repeated int field's list. */
public interface PrimitiveIntList extends CopyableList {
}
