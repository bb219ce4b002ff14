package unnamed;

import java.util.List;

/** The recognised text of an indexed ink page: its text, the secondary reading ("" for none) and its lines. */
public final class InkPageText {
    public final String text;
    public final String secondaryText;
    public final List<InkBlock> rows;

    public InkPageText(String text, String secondaryText, List<InkBlock> rows) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.rows = rows;
    }
}
