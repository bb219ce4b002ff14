package unnamed;

/** A pending write of one entry into an EntryStore. */
public final class EntryWrite {
    public final EntryStore storage;
    public final EntryKey key;

    public EntryWrite(EntryStore storage, EntryKey key) {
        this.storage = storage;
        this.key = key;
    }
}
