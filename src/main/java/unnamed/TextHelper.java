package unnamed;

/** Formats a field's value for the check-text result rows. */
public final class TextHelper {
    /** The value without its surrounding whitespace. */
    public static String format(String text) {
        return text.trim();
    }
}
