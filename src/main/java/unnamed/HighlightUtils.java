package unnamed;

import java.util.Locale;

/** Marks a search term in a page text the way the full-text snippets mark their matches. */
public final class HighlightUtils {
    /** Characters kept before the match in the excerpt. */
    private static final int BEFORE = 40;
    /** Characters kept after the start of the match in the excerpt. */
    private static final int AFTER = 120;

    private HighlightUtils() {
    }

    /**
     * An excerpt of text around the first occurrence of term (given lowercased), with the match in
     * '[' and ']' and '\u2026' where the text is cut, as snippet() gives for full-text matches.
     * Without an occurrence the start of the text is returned.
     */
    public static String highlight(String text, String term) {
        if (text == null) {
            return "";
        }
        String lowered = text.toLowerCase(Locale.ROOT);
        // When lowercasing changes the length the offsets would not line up, so no marks then.
        int at = term == null || term.isEmpty() || lowered.length() != text.length() ? -1 : lowered.indexOf(term);
        if (at < 0) {
            return text.length() <= AFTER ? text : text.substring(0, AFTER) + "\u2026";
        }
        int end = at + term.length();
        int from = Math.max(0, at - BEFORE);
        int to = Math.min(text.length(), at + AFTER);
        StringBuilder sb = new StringBuilder();
        if (from > 0) {
            sb.append('\u2026');
        }
        sb.append(text, from, at).append('[').append(text, at, end).append(']');
        sb.append(text, end, Math.max(end, to));
        if (to < text.length()) {
            sb.append('\u2026');
        }
        return sb.toString();
    }
}
