package unnamed;

/**
 * Immutable outcome carrying one int code. Equality compares the code numerically, hashing uses
 * Integer.hashCode, and toString prints it inside a Failed(message=...) wrapper.
 */
public final class Failed implements MessageOutcome {
    public final int message;

    public Failed(int message) {
        this.message = message;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Failed)) {
            return false;
        } else {
            Failed failed = (Failed) object;
            return this.message == failed.message;
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    public final String toString() {
        return FormatUtils.concatInt("Failed(message=", this.message, ")");
    }
}
