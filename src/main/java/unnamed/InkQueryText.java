package unnamed;

import java.util.Locale;

/** A handwriting search's query as the ink index matches it, and the snippet shown for a hit. */
public final class InkQueryText {
    public static final Boolean initialized = Boolean.TRUE;

    private InkQueryText() {
    }

    /** query as the index's search text holds it (InkModels.pack). */
    public static String normalize(String query) {
        return InkModels.pack(query);
    }

    /** Up to 120 characters of text around the first place query occurs in it, else its start. */
    public static String snippet(String text, String query) {
        String flat = text.replaceAll("\\s+", " ").trim();
        int at = flat.toLowerCase(Locale.ROOT).indexOf(query.trim().toLowerCase(Locale.ROOT));
        int start = Math.max(0, at - 40);
        return (start > 0 ? "…" : "") + flat.substring(start, Math.min(flat.length(), start + 120));
    }
}
