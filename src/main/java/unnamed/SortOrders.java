package unnamed;

import java.util.Comparator;

/** Orders of the segmenting's ranges; kind FORMULAS_BY_START (7) sorts formulas (FormulaRange) by start. */
public final class SortOrders implements Comparator {
    public static final int FORMULAS_BY_START = 7;

    public final int kind;

    public SortOrders(int kind) {
        if (kind != FORMULAS_BY_START) {
            throw new IllegalArgumentException("unknown order " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((FormulaRange) first).start, ((FormulaRange) second).start);
    }
}
