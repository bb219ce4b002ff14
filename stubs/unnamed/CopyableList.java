// Stand-in for protobuf-javalite's Internal.ProtobufList under a made-up name.
package unnamed;

import java.util.List;

/** A repeated field's list, copied before it is changed. */
public interface CopyableList extends List {
    /** A mutable copy with room for capacity elements. */
    CopyableList mutableCopyWithCapacity(int capacity);
}
