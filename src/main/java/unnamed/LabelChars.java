package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Chars and words that tell a reference label (a citation or footnote mark) from other text. */
public final class LabelChars {
    /** What a numeric label may be made of: digits, commas, dashes, brackets and spaces. */
    public static final Set separatorChars = chars("0123456789,;-\u2013\u2014[]() ");
    /** Footnote marks that are labels on their own. */
    public static final Set labelChars = chars("*\u2020\u2021\u00A7\u00B6\u2016#");
    /** Chars that may stand right before a label. */
    public static final Set openerChars = chars("([{\"\u201C\u2018");
    /** Words before a number that make it a name's number rather than a label ("Table2"). */
    public static final Set stopWords = new HashSet(Arrays.asList("fig", "figs", "figure", "figures", "table",
            "tables", "eq", "eqs", "equation", "section", "sec", "chapter", "appendix", "page", "pages", "step",
            "type", "phase", "version", "model", "level", "group", "day", "days", "year", "and", "the", "for",
            "with", "from", "than"));
    /** Units and ordinal endings that may follow a number as a raised span. */
    public static final Set unitWords = new HashSet(Arrays.asList("st", "nd", "rd", "th", "mm", "cm", "km", "nm",
            "kg", "mg", "ml", "mol", "hz", "khz", "mhz", "ghz", "kb", "mb", "gb", "ms", "min", "%", "\u00B0c", "mv",
            "kv", "kw", "mw", "pa", "kpa", "db"));

    private LabelChars() {
    }

    private static Set chars(String text) {
        HashSet set = new HashSet();
        for (int i = 0; i < text.length(); i++) {
            set.add(text.charAt(i));
        }
        return set;
    }
}
