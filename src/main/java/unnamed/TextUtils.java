package unnamed;

import java.security.NoSuchAlgorithmException;

/** Text and number helpers of the layout fingerprint and the search-text normalizer. */
public final class TextUtils {
    private TextUtils() {
    }

    /** value trimmed, null when it is null or blank. */
    public static String cleanValue(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** Normalized search text trimmed, null when blank. */
    public static String clean(String text) {
        return cleanValue(text);
    }

    /** A font tag trimmed, null when blank. */
    public static String cleanToken(String token) {
        return cleanValue(token);
    }

    /** value rounded half up to a whole number. */
    public static double round(double value) {
        return Math.round(value);
    }

    /** The first length hex digits of the SHA-256 of text. */
    public static String stripHexHash(int length, String text) throws NoSuchAlgorithmException {
        return FontHasher.prefix(length, text);
    }
}
