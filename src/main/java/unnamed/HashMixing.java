package unnamed;

/**
 * The step of a data class's hashCode that adds a boolean field: the running hash plus the
 * field's hash, times the multiplier.
 */
public final class HashMixing {
    private HashMixing() {
    }

    /** Adds flag's hash to hash and multiplies the sum by multiplier. */
    public static int mixBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
