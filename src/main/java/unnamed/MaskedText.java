package unnamed;

import java.util.List;

/** A text whose formulas are replaced by numbered placeholders, and the formulas taken out (FormulaText). */
public final class MaskedText {
    public final String text;
    public final List spans;

    public MaskedText(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }
}
