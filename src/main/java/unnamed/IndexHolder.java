package unnamed;

/** Holds the index of the open document that groups of index entries refer to. */
public final class IndexHolder {
    public final EntryIndex index;

    public IndexHolder(EntryIndex index) {
        this.index = index;
    }
}
