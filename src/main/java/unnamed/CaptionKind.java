package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * What a caption labels, and the patterns that find caption labels such as "Figure 3", "Tab. A2",
 * "表 3", "附表三" or "جدول 2". In every label pattern group 1 is the label word and group 2 its
 * number.
 */
public enum CaptionKind {
    FIGURE,
    TABLE,
    ALGORITHM,
    SCHEME;

    /** Label words in Latin script; matched ignoring case. */
    private static final String LATIN = "figure|fig\\.?|table|tab\\.?|algorithm|alg\\.?|scheme";

    /** Label words in Chinese, the appendix and continued forms first. */
    private static final String CJK = "附表|续表|續表|附图|附圖|表|图|圖";

    /** Label words in Arabic and Hebrew. */
    private static final String RTL = "الجدول|جدول|الشكل|شكل|טבלה|איור";

    /** A digit: ASCII, fullwidth, Arabic-Indic or extended Arabic-Indic. */
    private static final String DIGIT = "[0-9\\uFF10-\\uFF19\\u0660-\\u0669\\u06F0-\\u06F9]";

    /** What joins the parts of a number such as 2.1 or 3-4: dots, hyphens, dashes and minus signs. */
    private static final String JOIN = "[.\\-\\u2010-\\u2015\\u2212\\uFF0D\\uFF0E]";

    /** The label's number: digits with an optional letter before them (A2, S1), or Chinese numerals. */
    private static final String NUMBER = "([A-Z]?" + DIGIT + "+(?:" + JOIN + DIGIT + "+)*|[〇零一二两三四五六七八九十]{1,3})";

    /** Any label word, as group 1. */
    private static final String LABEL = "(" + LATIN + "|" + CJK + "|" + RTL + ")";

    /** The label patterns, tried in order: Latin words (not inside a longer word), Chinese, then Arabic and Hebrew. */
    public static final List<Regex> labelRegexes = Collections.unmodifiableList(Arrays.asList(
            new Regex("(?<!\\p{L})(" + LATIN + ")\\s*" + NUMBER, RegexOption.IGNORE_CASE),
            new Regex("(" + CJK + ")\\s*" + NUMBER),
            new Regex("(" + RTL + ")\\s*" + NUMBER)));

    /** A numbered label at the very start of the text. */
    public static final Regex leadingLabelRegex = new Regex("^\\s*" + LABEL + "\\s*" + NUMBER, RegexOption.IGNORE_CASE);

    /** A numbered label at the start that running text goes on from, as in "Figure 3 shows ...". */
    public static final Regex secondaryLabelRegex = new Regex("^\\s*" + LABEL + "\\s*" + NUMBER
            + "\\s+(?:shows?|illustrates?|presents?|depicts?|compares?|summari[sz]es|lists?|gives?|reports?"
            + "|displays?|is|are|was|were|and|in|of|from|with)\\b", RegexOption.IGNORE_CASE);

    /** A label word without a number at the start, followed by a colon or full stop, as in "Table: ...". */
    public static final Regex bareLabelRegex = new Regex("^\\s*" + LABEL + "\\s*[:.：]", RegexOption.IGNORE_CASE);

    /** Labels of supplementary and appendix material, which are not the paper's own captions. */
    public static final Regex excludedLabelRegex = new Regex(
            "^\\s*(?:supplementary|supporting|extended\\s+data|appendix\\b|附[表图圖])", RegexOption.IGNORE_CASE);

    /** First characters that mark an appendix or continued label (附表, 续表, 續表) and are dropped before its kind is read. */
    public static final Set<Character> labelPrefixChars = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList('附', '续', '續')));

    /** Label words, lower-cased, that mean a figure without starting with "fig". */
    public static final Set<String> figureAbbreviations = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("图", "圖", "شكل", "الشكل", "איור")));

    /** The value of each Chinese numeral digit. */
    public static final Map<Character, Integer> chineseNumerals;

    static {
        Map<Character, Integer> numerals = new HashMap<>();
        numerals.put('〇', 0);
        numerals.put('零', 0);
        numerals.put('一', 1);
        numerals.put('二', 2);
        numerals.put('两', 2);
        numerals.put('三', 3);
        numerals.put('四', 4);
        numerals.put('五', 5);
        numerals.put('六', 6);
        numerals.put('七', 7);
        numerals.put('八', 8);
        numerals.put('九', 9);
        chineseNumerals = Collections.unmodifiableMap(numerals);
    }
}
