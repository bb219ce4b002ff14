package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The numbered line rules of a page's lines. Single-line rules are asked with y, rules over all
 * lines with w on an input made by f.
 * 10: a numbered line reads as running text (a quantity, or a long sentence), not a heading.
 * 16: a pagination line ("12", "Page 3 of 9", "iv").
 * 18: a line in the top or bottom margin set smaller than the body size (weight).
 * 21: a pagination line that is the first or last line of its page.
 * 22: a header/footer line of the strict pass that sits beside body text of its size.
 * 23: a margin line whose text, digits masked, comes back on at least half of the pages.
 * 24: a line made mostly of math symbols, or ending in an equation tag.
 */
public final class LineRuleEngine {
    /** The weights of a rule that takes none. */
    public static final double[] k = new double[]{1.0};

    /** Share of the page height that counts as the top or bottom margin. */
    private static final float MARGIN = 0.08F;

    private static final Pattern PAGINATION = Pattern.compile(
            "^\\s*(?:(?:page|p\\.|pp\\.)\\s*)?(?:\\d{1,4}|[ivxlcdm]{1,7})(?:\\s*(?:of|/)\\s*\\d{1,4})?\\s*$",
            Pattern.CASE_INSENSITIVE);

    /** The lines, in reading order. */
    public final List<Item> items;
    /** The height of the lines' pages. */
    public final float pageHeight;

    public LineRuleEngine(List<Item> items, float pageHeight) {
        this.items = items;
        this.pageHeight = pageHeight;
    }

    /** The lines, their kinds and the page count (null when not known) that w reads. */
    public static final class Input {
        public final List<Item> items;
        public final List<ParagraphKind> kinds;
        public final Integer pageCount;

        Input(List<Item> items, List<ParagraphKind> kinds, Integer pageCount) {
            this.items = items;
            this.kinds = kinds;
            this.pageCount = pageCount;
        }
    }

    /** Index of item among the lines, by reference; -1 when it is not one of them. */
    public int r(Item item) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index) == item) {
                return index;
            }
        }
        return -1;
    }

    /** The input of w. */
    public Input f(ArrayList lines, ArrayList kinds, Integer pageCount) {
        return new Input(lines, kinds, pageCount);
    }

    /** Whether rule holds for every line of indexes; weights[0] is the rule's measure. */
    public boolean y(int rule, int[] indexes, double[] weights) {
        if (indexes.length == 0) {
            return false;
        }
        for (int index : indexes) {
            if (index < 0 || index >= items.size() || !holds(rule, items.get(index), weights[0])) {
                return false;
            }
        }
        return true;
    }

    private boolean holds(int rule, Item item, double weight) {
        switch (rule) {
            case 10:
                return readsAsText(item.c);
            case 16:
                return PAGINATION.matcher(item.c).matches();
            case 18:
                return inMargin(item) && item.h < weight;
            case 24:
                return isMath(item.c);
            default:
                return false;
        }
    }

    /** Indexes of the lines that rule picks from input. */
    public List w(Input input, int rule) {
        List<Integer> picked = new ArrayList<>();
        List<Item> lines = input.items;
        switch (rule) {
            case 21:
                for (int index = 0; index < lines.size(); index++) {
                    Item line = lines.get(index);
                    boolean first = index == 0 || lines.get(index - 1).a != line.a;
                    boolean last = index == lines.size() - 1 || lines.get(index + 1).a != line.a;
                    if ((first || last) && PAGINATION.matcher(line.c).matches()) {
                        picked.add(index);
                    }
                }
                break;
            case 22:
                for (int index = 0; index < lines.size(); index++) {
                    Item line = lines.get(index);
                    if (input.kinds.get(index) == ParagraphKind.HEADER_FOOTER && line.F == null
                            && (besideBody(input, index, index - 1) || besideBody(input, index, index + 1))) {
                        picked.add(index);
                    }
                }
                break;
            case 23:
                if (input.pageCount == null || input.pageCount < 2) {
                    break;
                }
                Map<String, Set<Integer>> pagesByText = new HashMap<>();
                for (Item line : lines) {
                    if (inMargin(line)) {
                        pagesByText.computeIfAbsent(maskDigits(line.c), key -> new HashSet<>()).add(line.a);
                    }
                }
                for (int index = 0; index < lines.size(); index++) {
                    Item line = lines.get(index);
                    Set<Integer> pages = inMargin(line) ? pagesByText.get(maskDigits(line.c)) : null;
                    if (pages != null && pages.size() >= 2 && pages.size() * 2 >= input.pageCount) {
                        picked.add(index);
                    }
                }
                break;
            default:
                break;
        }
        return picked;
    }

    /** Whether the line at other is body text on the same page, of the same size, within two line heights. */
    private static boolean besideBody(Input input, int index, int other) {
        if (other < 0 || other >= input.items.size() || input.kinds.get(other) != ParagraphKind.PARAGRAPH) {
            return false;
        }
        Item line = input.items.get(index);
        Item near = input.items.get(other);
        float gap = Math.max(near.d - line.f, line.d - near.f);
        return near.a == line.a && Math.abs(near.h - line.h) < 0.5F && gap <= 2.0F * line.h;
    }

    private boolean inMargin(Item item) {
        return pageHeight > 0.0F && (item.f <= pageHeight * MARGIN || item.d >= pageHeight * (1.0F - MARGIN));
    }

    private static String maskDigits(String text) {
        return text.trim().replaceAll("\\d+", "#").toLowerCase(Locale.ROOT);
    }

    /** A number followed by a unit, or a sentence of more than twelve words. */
    private static boolean readsAsText(String text) {
        String number = SectionNumbers.N(text);
        String rest = number == null ? text.trim() : text.substring(text.indexOf(number) + number.length()).trim();
        String firstWord = rest.isEmpty() ? "" : rest.split("[\\s,.;:]+")[0];
        if (LayoutBlockClassifier.unitSymbols.contains(firstWord)) {
            return true;
        }
        if (!rest.isEmpty() && LayoutBlockClassifier.cjkUnitWords.contains(rest.charAt(0))) {
            return true;
        }
        return rest.split("\\s+").length > 12;
    }

    /** At least 30% of the non-space chars are math symbols, or the line ends in an equation tag. */
    private static boolean isMath(String text) {
        if (LayoutBlockClassifier.equationNumberPattern.a(text)) {
            return true;
        }
        int symbols = 0;
        int total = 0;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (Character.isWhitespace(ch)) {
                continue;
            }
            total++;
            if (LayoutBlockClassifier.mathSymbols.contains(ch)) {
                symbols++;
            }
        }
        return total > 0 && symbols * 10 >= total * 3;
    }
}
