/*
 * Wraps a stamp string as a value type: equality, hash and string form all follow the stamp alone.
 */
package unnamed;

public final class OwnKey implements KeyMarker {
    public final String stamp;

    public OwnKey(final String stamp) {
        this.stamp = stamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof OwnKey)) {
                return false;
            }
            if (!this.stamp.equals(((OwnKey) o).stamp)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stamp.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as OwnKey(stamp=...) with the stamp inserted between the two parts.
        return FormatUtils.format("OwnKey(stamp=", this.stamp, ")");
    }
}
