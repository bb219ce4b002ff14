package unnamed;

/** An inline formula in a block's text: where it starts and how many chars it takes. */
public final class FormulaRange {
    public final int start;
    public final int length;

    public FormulaRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    /** The offset just after the formula. */
    public int end() {
        return this.start + this.length;
    }
}
