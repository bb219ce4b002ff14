package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.w3c.dom.Element;

/**
 * The paragraph styles of an OpenDocument text, gathered from styles.xml and content.xml: enough to
 * tell which paragraphs are headings, through a default outline level or a "Heading N" name, on the
 * style or its parents.
 */
public final class StyleCollector {
    /** One style: its parent's name, its display name and its outline level (0 for none). */
    private static final class Style {
        final String parent;
        final String displayName;
        final int outlineLevel;

        Style(String parent, String displayName, int outlineLevel) {
            this.parent = parent;
            this.displayName = displayName;
            this.outlineLevel = outlineLevel;
        }
    }

    private final Map<String, Style> styles = new HashMap<>();
    /** Which styles the caller collects; 1 is paragraph styles, the only ones read here. */
    private final int kind;

    public StyleCollector(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("no style collector of kind " + kind);
        }
        this.kind = kind;
    }

    /**
     * Adds the styles of a document root (office:document-styles or office:document-content); a
     * later style of the same name replaces an earlier one.
     */
    public void addStyles(Element root) {
        for (Object child : XmlHelper.childElements(root)) {
            Element section = (Element) child;
            String name = XmlHelper.localName(section);
            if (name.equals("styles") || name.equals("automatic-styles")) {
                for (Object each : XmlHelper.childElements(section)) {
                    Element style = (Element) each;
                    if (!XmlHelper.localName(style).equals("style")) {
                        continue;
                    }
                    String family = XmlHelper.attribute(style, "family");
                    String styleName = XmlHelper.attribute(style, "name");
                    if (styleName == null || (family != null && !family.equals("paragraph"))) {
                        continue;
                    }
                    Integer level = NumberingParser.number(XmlHelper.attribute(style, "default-outline-level"));
                    styles.put(styleName, new Style(XmlHelper.attribute(style, "parent-style-name"),
                            XmlHelper.attribute(style, "display-name"), level == null ? 0 : level));
                }
            }
        }
    }

    /** The heading level, 1 to 10, of paragraphs in style [styleName]; 0 when they are not headings. */
    public int headingLevel(String styleName) {
        String name = styleName;
        // The bound only stops a parent loop in a malformed file.
        for (int depth = 0; name != null && depth < 16; depth++) {
            Style style = styles.get(name);
            if (style != null && style.outlineLevel > 0) {
                return style.outlineLevel;
            }
            // Names write spaces as _20_, so "Heading_20_2" is "Heading 2".
            String shown = style != null && style.displayName != null ? style.displayName : name.replace("_20_", " ");
            Matcher matcher = WordStyles.PATTERN.regex.toPattern().matcher(shown.trim());
            if (matcher.matches()) {
                return Integer.parseInt(matcher.group(1));
            }
            name = style == null ? null : style.parent;
        }
        return 0;
    }
}
