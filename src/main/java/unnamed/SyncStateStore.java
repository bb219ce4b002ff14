package unnamed;

/** Where library sync states are kept; codec encodes and decodes them. */
public final class SyncStateStore {
    public static final MendeleySyncJson codec = new MendeleySyncJson();

    private SyncStateStore() {
    }
}
