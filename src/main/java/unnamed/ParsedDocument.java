package unnamed;

import java.util.List;

/**
 * A manuscript read from a Word or OpenDocument file: its items in reading order
 * (ManuscriptParagraph, then NotesSeparator and ManuscriptNote items when it has notes), and
 * whether it came from a Word binary file, whose text is rebuilt without full formatting.
 */
public final class ParsedDocument {
    public final List items;
    public final boolean fromBinary;

    public ParsedDocument(List items, boolean fromBinary) {
        this.items = items;
        this.fromBinary = fromBinary;
    }

    public List getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ParsedDocument(items=" + items + ", fromBinary=" + fromBinary + ")";
    }
}
