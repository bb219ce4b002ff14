package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Title case, capitals and page ranges of the text in a reference. */
public final class TitleCase {
    /** Words that stay in lower case inside a title: articles, short prepositions and conjunctions. */
    public static final Set<String> smallWords = new HashSet<>(Arrays.asList(
            "a", "an", "the", "and", "but", "or", "nor", "for", "so", "yet", "as", "at", "by", "in",
            "of", "off", "on", "per", "to", "up", "via", "from", "into", "with", "vs."));

    private TitleCase() {
    }

    /**
     * text in title case: each word capitalized, but a small word in lower case unless it opens
     * the title, ends it or follows a colon. A word with a capital after its first letter ("DNA",
     * "iPhone") is kept as written.
     */
    public static String toTitleCase(String text) {
        String[] words = text.split(" ", -1);
        boolean opens = true;
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (word.isEmpty()) {
                continue;
            }
            boolean kept = !word.substring(1).equals(word.substring(1).toLowerCase(Locale.ROOT));
            if (!kept) {
                boolean last = i == words.length - 1;
                if (!opens && !last && smallWords.contains(word.toLowerCase(Locale.ROOT))) {
                    words[i] = word.toLowerCase(Locale.ROOT);
                } else {
                    words[i] = capitalize(word);
                }
            }
            opens = word.endsWith(":");
        }
        return String.join(" ", words);
    }

    /** text with its first letter in upper case. */
    public static String capitalize(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    /** Whether text holds inline markup: an HTML tag such as <i>, <b>, <sup> or <span>. */
    public static boolean hasMarkup(String text) {
        return text.matches("(?s).*</?(i|b|sup|sub|sc|span)\\b[^>]*>.*");
    }

    /**
     * The page or range page with dash between its two numbers, the second shortened after style;
     * text that is not two numbers keeps its parts and only takes the dash.
     */
    public static String formatPageRange(String page, PageRangeStyle style, String dash) {
        String[] parts = page.trim().split("\\s*[-\u2013\u2014]+\\s*");
        if (parts.length != 2) {
            return String.join(dash, parts);
        }
        if (!parts[0].matches("\\d+") || !parts[1].matches("\\d+")) {
            return parts[0] + dash + parts[1];
        }
        return parts[0] + dash + chicagoEnd(parts[0], parts[1]);
    }

    /** The second number of a range as the Chicago Manual of Style (16th edition, 9.64) shortens it. */
    private static String chicagoEnd(String first, String second) {
        int start = Integer.parseInt(first);
        if (start < 100 || start % 100 == 0 || first.length() != second.length()
                || Integer.parseInt(second) <= start) {
            return second;
        }
        int same = 0;
        while (same < first.length() && first.charAt(same) == second.charAt(same)) {
            same++;
        }
        int changed = first.length() - same;
        if (first.length() == 4 && changed >= 3) {
            return second;
        }
        return second.substring(first.length() - Math.max(changed, start % 100 < 10 ? 1 : 2));
    }
}
