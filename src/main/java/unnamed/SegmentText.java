package unnamed;

import java.text.BreakIterator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.CharsKt;

/** Text helpers of segmenting: spacing, visible length, words, graphemes and reference labels. */
public final class SegmentText {
    private SegmentText() {
    }

    /** text with every run of whitespace made one space, trimmed. */
    public static String normalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean pendingSpace = false;
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            index += Character.charCount(codePoint);
            if (isSeparator(codePoint)) {
                pendingSpace = builder.length() > 0;
                continue;
            }
            if (pendingSpace) {
                builder.append(' ');
                pendingSpace = false;
            }
            builder.appendCodePoint(codePoint);
        }
        return builder.toString();
    }

    /** The number of code points of text that are not whitespace. */
    public static int visibleLength(String text) {
        int count = 0;
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            index += Character.charCount(codePoint);
            if (!isSeparator(codePoint)) {
                count++;
            }
        }
        return count;
    }

    /** The pieces of text between whitespace. */
    public static List words(String text) {
        ArrayList words = new ArrayList();
        for (String word : normalize(text).split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** The user-perceived characters of text, in order. */
    public static List graphemes(String text) {
        ArrayList graphemes = new ArrayList();
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        int start = iterator.first();
        for (int end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next()) {
            graphemes.add(text.substring(start, end));
        }
        return graphemes;
    }

    /** text in Unicode normal form C. */
    public static String normalizeForm(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** True for whitespace and for space, line and paragraph separators. */
    public static boolean isSeparator(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }

    /** True when c is whitespace as Kotlin counts it. */
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    /**
     * A reference label as it reads: raised digits made plain, surrounding brackets, spaces and a
     * trailing '.' or ',' dropped, so "[12]" and "\u00B9\u00B2" both give "12".
     */
    public static String cleanLabel(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int raised = "\u2070\u00B9\u00B2\u00B3\u2074\u2075\u2076\u2077\u2078\u2079".indexOf(c);
            builder.append(raised >= 0 ? (char) ('0' + raised) : c);
        }
        String label = normalize(builder.toString());
        int from = 0;
        int to = label.length();
        while (from < to && "([{ ".indexOf(label.charAt(from)) >= 0) {
            from++;
        }
        while (to > from && ")]}., ".indexOf(label.charAt(to - 1)) >= 0) {
            to--;
        }
        return label.substring(from, to);
    }
}
