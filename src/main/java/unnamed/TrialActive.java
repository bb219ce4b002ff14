/*
 * Trial state carrying a day count. Two instances are equal when their counts match, and
 * Integer.hashCode makes the hash the count itself.
 */
package unnamed;

public final class TrialActive extends TrialState {

    public final int daysRemaining;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialActive)) {
            return false;
        }
        return this.daysRemaining == ((TrialActive) obj).daysRemaining;
    }

    public final int hashCode() {
        return Integer.hashCode(this.daysRemaining);
    }

    public final String toString() {
        return FormatUtils.wrap("TrialActive(daysRemaining=", this.daysRemaining, ")");
    }

    /**
     * No range check is made: zero and negative counts are stored as given.
     */
    public TrialActive(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
