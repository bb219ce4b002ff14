package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** ML Kit's stored groups metadata: one entry by group key. */
public final class GroupsMetadata implements StoredMessage {
    final Map<String, GroupMetadataEntry> groups = new LinkedHashMap<>();

    public static GroupsMetadataBuilder newBuilder() {
        return new GroupsMetadataBuilder();
    }

    /** The message's groups, to be changed in place. */
    public static Map<String, GroupMetadataEntry> mutableGroups(GroupsMetadata metadata) {
        return metadata.groups;
    }
}
