package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Lays a block's spans over its text with the formulas taken out. */
public final class RangeMerger {
    private RangeMerger() {
    }

    /**
     * The spans (IndexedRange) cut to a text of length chars, less the parts that lie under a
     * formula (FormulaRange); a span a formula crosses gives the pieces on either side. Pieces
     * come in order of start.
     */
    public static ArrayList merge(int length, List spans, List formulas) {
        ArrayList pieces = new ArrayList();
        for (Object item : spans) {
            IndexedRange span = (IndexedRange) item;
            ArrayList parts = new ArrayList();
            IndexedRange whole = span.cut(0, length);
            if (whole != null) {
                parts.add(whole);
            }
            for (Object formulaItem : formulas) {
                FormulaRange formula = (FormulaRange) formulaItem;
                ArrayList left = new ArrayList();
                for (Object partItem : parts) {
                    IndexedRange part = (IndexedRange) partItem;
                    IndexedRange before = part.cut(0, formula.start);
                    IndexedRange after = part.cut(formula.end(), length);
                    if (before != null) {
                        left.add(before);
                    }
                    if (after != null) {
                        left.add(new IndexedRange(after.start + formula.end(), after.length, after.isReference));
                    }
                }
                parts = left;
            }
            pieces.addAll(parts);
        }
        pieces.sort((first, second) -> Integer.compare(((IndexedRange) first).start, ((IndexedRange) second).start));
        return pieces;
    }
}
