package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Turns the office:text element of an OpenDocument text into manuscript items: headings and
 * paragraphs (also those in lists, tables and sections) in order, list items marked with a bullet,
 * note marks written as [citation], and then the notes in the order they appear.
 */
public final class OdfTextConverter {
    private final StyleCollector styles;
    private final ArrayList<Object> notes = new ArrayList<>();

    public OdfTextConverter(StyleCollector styles) {
        this.styles = styles;
    }

    /** The items of [text] (an office:text element). */
    public ParsedDocument convertText(Element text) {
        ArrayList<Object> items = new ArrayList<>();
        addBlocks(text, items, false);
        if (!notes.isEmpty()) {
            items.add(NotesSeparator.INSTANCE);
            items.addAll(notes);
        }
        return new ParsedDocument(items, false);
    }

    /** The headings and paragraphs under [container]; [listItem] marks the first one with a bullet. */
    private void addBlocks(Element container, ArrayList<Object> items, boolean listItem) {
        boolean bullet = listItem;
        for (Object child : XmlHelper.childElements(container)) {
            Element element = (Element) child;
            switch (XmlHelper.localName(element)) {
                case "h":
                case "p": {
                    StringBuilder text = new StringBuilder();
                    appendText(element, text);
                    String content = text.toString();
                    if (content.trim().isEmpty()) {
                        break;
                    }
                    int level;
                    if (XmlHelper.localName(element).equals("h")) {
                        Integer outline = NumberingParser.number(XmlHelper.attribute(element, "outline-level"));
                        level = outline == null ? 1 : outline;
                    } else {
                        String style = XmlHelper.attribute(element, "style-name");
                        level = style == null ? 0 : styles.headingLevel(style);
                    }
                    items.add(new ManuscriptParagraph(bullet ? "\u2022 " + content : content, level));
                    bullet = false;
                    break;
                }
                case "list-item":
                    addBlocks(element, items, true);
                    break;
                case "list":
                case "list-header":
                case "section":
                case "table":
                case "table-rows":
                case "table-header-rows":
                case "table-row":
                case "table-cell":
                case "index-body":
                case "index-title":
                    addBlocks(element, items, false);
                    break;
                default:
                    // Declarations, tracked changes, forms and indexes' templates show no text.
                    break;
            }
        }
    }

    /** The shown text under [element]: spans and links are read through, notes become marks. */
    private void appendText(Element element, StringBuilder text) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Text) {
                text.append(((Text) child).getData());
                continue;
            }
            if (!(child instanceof Element)) {
                continue;
            }
            Element inner = (Element) child;
            switch (XmlHelper.localName(inner)) {
                case "s": {
                    Integer count = NumberingParser.number(XmlHelper.attribute(inner, "c"));
                    for (int i = 0; i < (count == null ? 1 : Math.max(1, Math.min(count, 1000))); i++) {
                        text.append(' ');
                    }
                    break;
                }
                case "tab":
                    text.append('\t');
                    break;
                case "line-break":
                    text.append('\n');
                    break;
                case "note":
                    text.append('[').append(addNote(inner)).append(']');
                    break;
                case "annotation":
                case "annotation-end":
                case "soft-page-break":
                case "bookmark":
                case "bookmark-start":
                case "bookmark-end":
                case "frame":
                case "custom-shape":
                    break;
                default:
                    appendText(inner, text);
                    break;
            }
        }
    }

    /** Reads the note [note] into the notes and returns the label its mark shows. */
    private String addNote(Element note) {
        boolean endnote = "endnote".equals(XmlHelper.attribute(note, "note-class"));
        Element citation = XmlHelper.childElement(note, "note-citation");
        String label = citation == null ? "" : citation.getTextContent().trim();
        if (label.isEmpty()) {
            label = Integer.toString(notes.size() + 1);
        }
        Element body = XmlHelper.childElement(note, "note-body");
        StringBuilder text = new StringBuilder();
        if (body != null) {
            ArrayList<Object> paragraphs = new ArrayList<>();
            addBlocks(body, paragraphs, false);
            for (Object item : paragraphs) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(((ManuscriptParagraph) item).text);
            }
        }
        notes.add(new ManuscriptNote(label, text.toString(), endnote));
        return label;
    }
}
