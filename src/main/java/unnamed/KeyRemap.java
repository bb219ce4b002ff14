package unnamed;

/** The block key that a diff segment has moved to. */
public final class KeyRemap {
    public final long key;

    public KeyRemap(long key) {
        this.key = key;
    }
}
