package unnamed;

/** An API key kept for later use; value is the key itself. */
public final class StoredKey {
    public final String value;

    public StoredKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof StoredKey && EqualityUtils.areEqual(this.value, ((StoredKey) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    /** Does not show the key. */
    @Override
    public String toString() {
        return "StoredKey(value=<hidden>)";
    }
}
