package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/** Tells what a segment's text is (prose, formula, link, number) and finds quotes in it. */
public final class TextClassifier2 {
    /** A web address, DOI or e-mail address, alone. */
    private static final Pattern LINK = Pattern.compile(
            "(?i)(https?://|www\\.)\\S+|doi:\\s*\\S+|10\\.\\d{4,9}/\\S+|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private TextClassifier2() {
    }

    /**
     * True when text is a formula: it holds a relation or operator sign or a math symbol, at least
     * three math chars (digits, signs, Greek letters, symbols), and at most one word of three or
     * more letters that is no function name.
     */
    public static boolean isFormula(String text) {
        int[] points = MathTokens.normalize(text).codePoints().toArray();
        int mathChars = 0;
        boolean hasSign = false;
        int words = 0;
        int index = 0;
        while (index < points.length) {
            int point = points[index];
            if (Character.isLetter(point) && !MathTokens.isGreek(point)) {
                int end = index;
                while (end < points.length && Character.isLetter(points[end]) && !MathTokens.isGreek(points[end])) {
                    end++;
                }
                String word = MathTokens.substring(index, end, points).toLowerCase(Locale.ROOT);
                if (end - index >= 3 && !MathTokens.functionNames.contains(word)) {
                    words++;
                }
                index = end;
                continue;
            }
            if (MathTokens.isOperator(point) || MathTokens.isSymbol(point)) {
                hasSign = true;
                mathChars++;
            } else if (Character.isDigit(point) || MathTokens.isGreek(point)) {
                mathChars++;
            }
            index++;
        }
        return hasSign && mathChars >= 3 && words <= 1;
    }

    /** The category of text: FORMULA, LINK, NUMBER when it has no letters, otherwise PROSE. */
    public static TextCategory classify(String text) {
        String trimmed = SegmentText.normalize(text);
        if (isFormula(trimmed)) {
            return TextCategory.FORMULA;
        }
        if (LINK.matcher(trimmed).matches()) {
            return TextCategory.LINK;
        }
        for (int i = 0; i < trimmed.length(); i++) {
            if (Character.isLetter(trimmed.charAt(i))) {
                return TextCategory.PROSE;
            }
        }
        return TextCategory.NUMBER;
    }

    /**
     * Where quote stands in text, spacing made alike and case ignored in the language languageTag
     * names; null when it is blank or not there. The range counts chars of the spaced-alike text.
     */
    public static IndexSpan locateQuote(String text, String quote, String languageTag) {
        boolean tagged = languageTag != null && !languageTag.isEmpty();
        Locale locale = tagged ? Locale.forLanguageTag(languageTag) : Locale.ROOT;
        String needle = SegmentText.normalize(quote).toLowerCase(locale);
        if (needle.isEmpty()) {
            return null;
        }
        int start = SegmentText.normalize(text).toLowerCase(locale).indexOf(needle);
        return start >= 0 ? IndexRanges.until(start, start + needle.length()) : null;
    }
}
