package unnamed;

import kotlin.jvm.functions.Function1;

/** One group's entry in ML Kit's groups metadata, kept as its encoded bytes. */
public final class GroupMetadataEntry {
    public final byte[] bytes;

    public GroupMetadataEntry(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads an entry from its encoded bytes. */
    public static Function1<byte[], Object> parser() {
        return GroupMetadataEntry::new;
    }
}
