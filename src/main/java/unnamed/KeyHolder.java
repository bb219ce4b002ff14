package unnamed;

/** An item of a list that is keyed by its stable key (AccessorFunction kind 16 gives the key). */
public final class KeyHolder {
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
