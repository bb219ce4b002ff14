package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Turns word/document.xml into manuscript items: body paragraphs (also those in tables and content
 * controls) with heading levels from the styles and list labels from the numbering, note marks
 * written as [n] (footnotes in Arabic, endnotes in lower-case Roman numerals), and then the notes
 * that the text refers to, in the order of their first reference.
 */
public final class DocxConverter {
    private final WordStyles styles;
    private final NumberingTable numbering;
    private final Element footnotes;
    private final Element endnotes;
    /** Label by note id, in the order the text refers to them. */
    private final Map<String, String> footnoteLabels = new LinkedHashMap<>();
    private final Map<String, String> endnoteLabels = new LinkedHashMap<>();

    public DocxConverter(WordStyles styles, NumberingTable numbering, Element footnotes, Element endnotes) {
        this.styles = styles;
        this.numbering = numbering;
        this.footnotes = footnotes;
        this.endnotes = endnotes;
    }

    /** The items of [document] (a w:document element). */
    public ParsedDocument convertDocument(Element document) {
        ArrayList<Object> items = new ArrayList<>();
        Element body = XmlHelper.childElement(document, "body");
        if (body != null) {
            addBlocks(body, items);
        }
        ArrayList<Object> notes = new ArrayList<>();
        addNotes(footnotes, "footnote", footnoteLabels, false, notes);
        addNotes(endnotes, "endnote", endnoteLabels, true, notes);
        if (!notes.isEmpty()) {
            items.add(NotesSeparator.INSTANCE);
            items.addAll(notes);
        }
        return new ParsedDocument(items, false);
    }

    /** Paragraphs of [container] and of the tables and content controls in it, in order. */
    private void addBlocks(Element container, ArrayList<Object> items) {
        for (Object child : XmlHelper.childElements(container)) {
            Element element = (Element) child;
            String name = XmlHelper.localName(element);
            if (name.equals("p")) {
                ManuscriptParagraph paragraph = paragraph(element);
                if (paragraph != null) {
                    items.add(paragraph);
                }
            } else if (name.equals("tbl") || name.equals("tr") || name.equals("tc") || name.equals("sdt")
                    || name.equals("sdtContent") || name.equals("customXml")) {
                addBlocks(element, items);
            }
        }
    }

    /** One paragraph, with its list label in front; null when it shows no text. */
    private ManuscriptParagraph paragraph(Element paragraph) {
        StringBuilder text = new StringBuilder();
        appendRuns(paragraph, text);
        String content = text.toString();
        if (content.trim().isEmpty()) {
            return null;
        }
        int level = 0;
        Element properties = XmlHelper.childElement(paragraph, "pPr");
        if (properties != null) {
            String style = StyleParser.value(XmlHelper.childElement(properties, "pStyle"));
            if (style != null) {
                level = styles.headingLevel(style);
            }
            Element numberProperties = XmlHelper.childElement(properties, "numPr");
            if (numberProperties != null) {
                String numId = StyleParser.value(XmlHelper.childElement(numberProperties, "numId"));
                Integer ilvl = NumberingParser.number(StyleParser.value(XmlHelper.childElement(numberProperties, "ilvl")));
                String label = numId == null ? null : numbering.nextLabel(numId, ilvl == null ? 0 : ilvl);
                if (label != null && !label.isEmpty()) {
                    content = label + " " + content;
                }
            }
        }
        return new ManuscriptParagraph(content, level);
    }

    /** The shown text of the runs under [element]; deleted text and field instructions are left out. */
    private void appendRuns(Element element, StringBuilder text) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof Element)) {
                continue;
            }
            Element run = (Element) child;
            switch (XmlHelper.localName(run)) {
                case "t":
                    text.append(run.getTextContent());
                    break;
                case "tab":
                    text.append('\t');
                    break;
                case "br":
                case "cr":
                    text.append('\n');
                    break;
                case "noBreakHyphen":
                    text.append('-');
                    break;
                case "footnoteReference":
                    text.append('[').append(label(run, footnoteLabels, false)).append(']');
                    break;
                case "endnoteReference":
                    text.append('[').append(label(run, endnoteLabels, true)).append(']');
                    break;
                case "pPr":
                case "rPr":
                case "del":
                case "delText":
                case "instrText":
                case "moveFrom":
                case "Fallback":
                    break;
                default:
                    appendRuns(run, text);
                    break;
            }
        }
    }

    /** The label of the note [reference] points at, numbering it on its first reference. */
    private static String label(Element reference, Map<String, String> labels, boolean endnote) {
        String id = XmlHelper.attribute(reference, "id");
        String key = id == null ? "#" + labels.size() : id;
        String label = labels.get(key);
        if (label == null) {
            int number = labels.size() + 1;
            label = endnote ? NumberingTable.roman(number).toLowerCase(java.util.Locale.ROOT) : Integer.toString(number);
            labels.put(key, label);
        }
        return label;
    }

    /** The notes of [root] that the text referred to, in reference order. */
    private void addNotes(Element root, String elementName, Map<String, String> labels, boolean endnote, ArrayList<Object> notes) {
        if (root == null || labels.isEmpty()) {
            return;
        }
        Map<String, Element> byId = new LinkedHashMap<>();
        for (Object child : XmlHelper.childElements(root)) {
            Element note = (Element) child;
            String id = XmlHelper.attribute(note, "id");
            if (id != null && XmlHelper.localName(note).equals(elementName)) {
                byId.put(id, note);
            }
        }
        for (Map.Entry<String, String> entry : new ArrayList<>(labels.entrySet())) {
            Element note = byId.get(entry.getKey());
            if (note == null) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (Object child : XmlHelper.childElements(note)) {
                Element paragraph = (Element) child;
                if (!XmlHelper.localName(paragraph).equals("p")) {
                    continue;
                }
                StringBuilder line = new StringBuilder();
                appendRuns(paragraph, line);
                String shown = line.toString().trim();
                if (!shown.isEmpty()) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(shown);
                }
            }
            notes.add(new ManuscriptNote(entry.getValue(), text.toString(), endnote));
        }
    }
}
