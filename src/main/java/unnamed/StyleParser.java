/*
 * Builds a map from paragraph style id to its name, its basedOn parent and its outline level by
 * walking the direct children of a w:styles element, then wraps it in a WordStyles table; value
 * reads the w:val attribute where all three keep their data.
 */
package unnamed;

import java.util.HashMap;

import org.w3c.dom.Element;

/** Reads the paragraph styles of word/styles.xml into a WordStyles table. */
public final class StyleParser {
    private StyleParser() {
    }

    /** The styles of [root] (a w:styles element); an empty table for null. */
    public static WordStyles parse(Element root) {
        // Made before the null check so both returns give a table, never null.
        HashMap<String, WordStyles.Style> styles = new HashMap<>();
        if (root == null) {
            return new WordStyles(styles);
        }
        for (Object child : XmlHelper.childElements(root)) {
            Element style = (Element) child;
            if (!XmlHelper.localName(style).equals("style")) {
                continue;
            }
            String type = XmlHelper.attribute(style, "type");
            String id = XmlHelper.attribute(style, "styleId");
            // A style without a type attribute counts as paragraph; any other type, or a missing
            // styleId, is skipped.
            if (id == null || (type != null && !type.equals("paragraph"))) {
                continue;
            }
            // A repeated styleId replaces the earlier entry, so the last one wins.
            styles.put(id, new WordStyles.Style(value(XmlHelper.childElement(style, "name")),
                    value(XmlHelper.childElement(style, "basedOn")), outlineLevel(style)));
        }
        return new WordStyles(styles);
    }

    /** The w:val of [element], or null. */
    static String value(Element element) {
        return element == null ? null : XmlHelper.attribute(element, "val");
    }

    private static int outlineLevel(Element style) {
        Element properties = XmlHelper.childElement(style, "pPr");
        String level = properties == null ? null : value(XmlHelper.childElement(properties, "outlineLvl"));
        // -1 means no outline level, both when outlineLvl is absent and when its value is not a
        // number such as "x"; " 2 " is trimmed and gives 2.
        if (level == null) {
            return -1;
        }
        try {
            return Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
