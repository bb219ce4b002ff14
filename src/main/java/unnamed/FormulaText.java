package unnamed;

/** One formula taken out of a block's text: its text and where it stood. */
public final class FormulaText {
    public final String text;
    public final FormulaRange range;

    public FormulaText(String text, FormulaRange range) {
        this.text = text;
        this.range = range;
    }
}
