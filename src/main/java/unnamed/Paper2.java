/*
 * Exposes a non-null LocalPaper as a PaperState; equality, hash and string form all delegate to
 * the wrapped paper, so wrappers of equal papers compare equal.
 */
package unnamed;

public final class Paper2 implements PaperState {
    public final LocalPaper paper;

    public Paper2(LocalPaper annotationStore) {
        // Rejects null with NullPointerException, so hashCode can dereference paper without a
        // check.
        annotationStore.getClass();
        this.paper = annotationStore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Paper2)) {
            return false;
        } else {
            Paper2 currentPaper = (Paper2) other;
            return EqualityUtils.areEqual(this.paper, currentPaper.paper);
        }
    }

    @Override
    public final int hashCode() {
        return this.paper.hashCode();
    }

    @Override
    public final String toString() {
        return "Paper(paper=" + this.paper + ")";
    }
}
