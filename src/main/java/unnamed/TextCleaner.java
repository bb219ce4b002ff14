package unnamed;

/**
 * Cleans text taken from a page for showing or comparing: NFKC form, so ligatures and full-width
 * letters become plain ones, with every run of whitespace made one space and the ends trimmed.
 */
public final class TextCleaner {
    private TextCleaner() {
    }

    /** The cleaned text; text of only whitespace gives "". */
    public static String clean(String text) {
        String normalized = TextNormalizer.normalize(text);
        return normalized.replaceAll("\\s+", " ").trim();
    }
}
