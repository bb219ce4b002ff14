/*
 * Immutable record of three counts (papers, passages and embedded) with value equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class NoteCounts {
    public final int papers;
    public final int passages;
    public final int embedded;

    public NoteCounts(int papers2, int passages2, int embedded2) {
        this.papers = papers2;
        this.passages = passages2;
        this.embedded = embedded2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the fields are compared in the order
        // papers, passages, embedded, and any other type gives false.
        if (this != obj) {
            if (obj instanceof NoteCounts) {
                NoteCounts other = (NoteCounts) obj;
                if (this.papers != other.papers) {
                    return false;
                }
                if (this.passages != other.passages) {
                    return false;
                }
                return this.embedded == other.embedded;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds papers, then passages, then embedded with multiplier 31, so the same numbers in
        // other fields give a different hash.
        return Integer.hashCode(this.embedded) + CaseConverter.hashInt(this.passages, Integer.hashCode(this.papers) * 31, 31);
    }

    @Override
    public final String toString() {
        // Puts the labels and values together in field order, e.g. Counts(papers=2, passages=5,
        // embedded=1).
        return FormatUtils.finish(c24.t("Counts(papers=", this.papers, ", passages=", this.passages, ", embedded="), this.embedded, ")");
    }
}
