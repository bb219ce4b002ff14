package unnamed;

/** Builds a groups metadata message; instance is the message being built. */
public final class GroupsMetadataBuilder {
    public GroupsMetadata instance = new GroupsMetadata();
    private boolean built;

    /** Before a change to a message already built, continues on a copy of it. */
    public void copyOnWrite() {
        if (built) {
            GroupsMetadata copy = new GroupsMetadata();
            copy.groups.putAll(instance.groups);
            instance = copy;
            built = false;
        }
    }

    public GroupsMetadata build() {
        built = true;
        return instance;
    }
}
