package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * The paragraph styles of a Word document (word/styles.xml), by style id: enough to tell which
 * paragraphs are headings, through an outline level or a "heading N" name, on the style or the
 * styles it is based on.
 */
public final class WordStyles {
    /** Names of the built-in heading styles: heading 1 to heading 9, in any case. */
    public static final TextPattern PATTERN = new TextPattern("(?i)heading\\s*([1-9])");

    /** One style: its name, the id of the style it is based on, and its outline level (-1 for none). */
    public static final class Style {
        public final String name;
        public final String basedOn;
        public final int outlineLevel;

        public Style(String name, String basedOn, int outlineLevel) {
            this.name = name;
            this.basedOn = basedOn;
            this.outlineLevel = outlineLevel;
        }
    }

    public final Map<String, Style> styles;

    public WordStyles(Map<String, Style> styles) {
        this.styles = styles;
    }

    /** An empty table, for a document without styles. */
    public WordStyles() {
        this(new HashMap<>());
    }

    /** The heading level, 1 to 9, of paragraphs in style [styleId]; 0 when they are not headings. */
    public int headingLevel(String styleId) {
        String id = styleId;
        // Based-on chains are short; the bound only stops a loop in a malformed file.
        for (int depth = 0; id != null && depth < 16; depth++) {
            Style style = styles.get(id);
            if (style == null) {
                return headingFromName(id);
            }
            if (style.outlineLevel >= 0 && style.outlineLevel < 9) {
                return style.outlineLevel + 1;
            }
            int level = headingFromName(style.name);
            if (level > 0) {
                return level;
            }
            id = style.basedOn;
        }
        return 0;
    }

    private static int headingFromName(String name) {
        if (name == null) {
            return 0;
        }
        Matcher matcher = PATTERN.regex.toPattern().matcher(name.trim());
        return matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
