package unnamed;

/** The marks that stand for formulas in a segment's masked text. */
public final class FormulaPlaceholders {
    private FormulaPlaceholders() {
    }

    /** The mark of the number-th formula (from 1), such as "{{3}}". */
    public static String placeholder(int number) {
        return "{{" + number + "}}";
    }
}
