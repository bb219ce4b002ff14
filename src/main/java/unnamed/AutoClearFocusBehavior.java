/*
 * Immutable wrapper around one int whose equality, hash and text form all derive from that int
 * alone, so instances with the same value are interchangeable as map keys.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AutoClearFocusBehavior) {
            int otherValue = ((AutoClearFocusBehavior) other).value;
            return this.value == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return FormatUtils.concatInt("AutoClearFocusBehavior(value=", this.value, ")");
    }
}
