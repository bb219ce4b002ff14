package unnamed;

/**
 * The multilingual model's readiness: deviceReady, and for a device whose model storage is short,
 * the available and required amounts as a pair (null otherwise).
 */
public final class StorageCheck {
    public final boolean deviceReady;
    public final CacheEntry storage;

    public StorageCheck(boolean deviceReady, CacheEntry storage) {
        this.deviceReady = deviceReady;
        this.storage = storage;
    }
}
