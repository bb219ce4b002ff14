/*
 * Immutable record of reading progress: papers read, an embedded count, papers left and paragraphs
 * left. Equality, hashing and text use all four counts; the text form is labelled "Summary" rather
 * than with the class name.
 */
package unnamed;

public final class ReadingSummary {
    public final int papersRead;
    public final int embedded;
    public final int papersLeft;
    public final int paragraphsLeft;

    public ReadingSummary(int papersRead, int embedded, int papersLeft, int paragraphsLeft) {
        this.papersRead = papersRead;
        this.embedded = embedded;
        this.papersLeft = papersLeft;
        this.paragraphsLeft = paragraphsLeft;
    }

    @Override
    public final String toString() {
        return "Summary(papersRead=" + this.papersRead + ", embedded=" + this.embedded + ", papersLeft=" + this.papersLeft + ", paragraphsLeft=" + this.paragraphsLeft + ")";
    }

    @Override
    public final int hashCode() {
        // Hash folds the counts in order as ((papersRead * 31 + embedded) * 31 + papersLeft) * 31
        // + paragraphsLeft; counts 1, 2, 3, 4 give 31810.
        int result = Integer.hashCode(this.papersRead);
        result = result * 31 + Integer.hashCode(this.embedded);
        result = result * 31 + Integer.hashCode(this.papersLeft);
        result = result * 31 + Integer.hashCode(this.paragraphsLeft);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadingSummary)) {
            return false;
        } else {
            ReadingSummary that = (ReadingSummary) other;
            if (this.papersRead != that.papersRead) {
                return false;
            } else if (this.embedded != that.embedded) {
                return false;
            } else if (this.papersLeft != that.papersLeft) {
                return false;
            } else {
                return this.paragraphsLeft == that.paragraphsLeft;
            }
        }
    }
}
