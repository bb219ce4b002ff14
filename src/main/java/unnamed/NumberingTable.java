package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * The list numbering of a Word document (word/numbering.xml): for each numbering id and level, the
 * number format, level text and start value. It also counts the numbers as paragraphs come, so it
 * gives each list paragraph its label in document order.
 */
public final class NumberingTable {
    /** The %1 to %9 placeholders of a level text. */
    public static final TextPattern PATTERN = new TextPattern("%([1-9])");

    /** One level of a list: number format (decimal, bullet, lowerRoman, ...), level text, start. */
    public static final class Level {
        public final String format;
        public final String text;
        public final int start;

        public Level(String format, String text, int start) {
            this.format = format;
            this.text = text;
            this.start = start;
        }
    }

    /** Levels by abstract numbering id, then by level. */
    private final Map<String, Map<Integer, Level>> abstractLevels;
    /** Abstract numbering id by numbering id. */
    private final Map<String, String> numbers;
    /** The start values by level that a numbering id restarts its list at (Word's "Restart at"). */
    private final Map<String, Map<Integer, Integer>> restarts;
    /** The current count of each level, by abstract numbering id. */
    private final Map<String, int[]> counters = new HashMap<>();

    public NumberingTable(Map<String, Map<Integer, Level>> abstractLevels, Map<String, String> numbers, Map<String, Map<Integer, Integer>> restarts) {
        this.abstractLevels = abstractLevels;
        this.numbers = numbers;
        this.restarts = restarts;
    }

    /**
     * The label of the next paragraph numbered [numId] at [level], such as "2." or "•"; null when
     * the numbering is unknown or numId is 0 (numbering switched off).
     */
    public String nextLabel(String numId, int level) {
        String abstractId = numbers.get(numId);
        Map<Integer, Level> levels = abstractId == null ? null : abstractLevels.get(abstractId);
        if (levels == null || level < 0 || level > 8 || levels.get(level) == null) {
            return null;
        }
        int[] count = counters.get(abstractId);
        if (count == null) {
            count = new int[9];
            for (int i = 0; i < 9; i++) {
                Level each = levels.get(i);
                count[i] = (each == null ? 1 : each.start) - 1;
            }
            counters.put(abstractId, count);
        }
        // A numbering id's first paragraph restarts the levels that it overrides.
        Map<Integer, Integer> restart = restarts.remove(numId);
        if (restart != null) {
            for (Map.Entry<Integer, Integer> each : restart.entrySet()) {
                if (each.getKey() >= 0 && each.getKey() < 9) {
                    count[each.getKey()] = each.getValue() - 1;
                }
            }
        }
        count[level]++;
        // A new item restarts every deeper level.
        for (int deeper = level + 1; deeper < 9; deeper++) {
            Level each = levels.get(deeper);
            count[deeper] = (each == null ? 1 : each.start) - 1;
        }
        Level current = levels.get(level);
        if ("bullet".equals(current.format) || "none".equals(current.format)) {
            return "none".equals(current.format) ? "" : "\u2022";
        }
        Matcher matcher = PATTERN.regex.toPattern().matcher(current.text);
        StringBuffer label = new StringBuffer();
        while (matcher.find()) {
            int placeholder = Integer.parseInt(matcher.group(1)) - 1;
            Level shown = levels.get(placeholder);
            String number = format(shown == null ? "decimal" : shown.format, Math.max(count[placeholder], 1));
            matcher.appendReplacement(label, Matcher.quoteReplacement(number));
        }
        matcher.appendTail(label);
        return label.toString();
    }

    /** [number] written in the list format [format]. */
    static String format(String format, int number) {
        switch (format) {
            case "lowerLetter":
                return letters(number).toLowerCase(Locale.ROOT);
            case "upperLetter":
                return letters(number);
            case "lowerRoman":
                return roman(number).toLowerCase(Locale.ROOT);
            case "upperRoman":
                return roman(number);
            default:
                return Integer.toString(number);
        }
    }

    /** A, B, ... Z, AA, BB, ...: Word's letter numbering. */
    private static String letters(int number) {
        char letter = (char) ('A' + (number - 1) % 26);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i <= (number - 1) / 26; i++) {
            out.append(letter);
        }
        return out.toString();
    }

    /** [number] in upper-case Roman numerals. */
    static String roman(int number) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder out = new StringBuilder();
        int rest = number;
        for (int i = 0; i < values.length; i++) {
            while (rest >= values[i]) {
                out.append(symbols[i]);
                rest -= values[i];
            }
        }
        return out.toString();
    }
}
