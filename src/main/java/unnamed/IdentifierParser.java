package unnamed;

import java.net.URI;
import java.util.Locale;

public abstract class IdentifierParser {
    /**
     * Matches a leading "doi:" with optional spaces, or http(s)://doi.org/ or
     * http(s)://dx.doi.org/, in any letter case.
     */
    public static final zg5 DOI_PREFIX_PATTERN = new zg5("^(?:doi:\\s*|https?://(?:dx\\.)?doi\\.org/)", ah5.IGNORE_CASE);

    public static WebLink parseIdentifier(CatalogItem catalogItem) {
        catalogItem.getClass();
        String selfUrl = catalogItem.url;
        String doi = catalogItem.doi;
        String normalizedSelf = normalizeHttpUrl(selfUrl);
        if (normalizedSelf != null) {
            return new WebLink(normalizedSelf, LinkKind.URL);
        }
        String canonicalDoi = null;
        if (doi != null) {
            String trimmed = CharSets.trim(doi).toString();
            if (trimmed != null) {
                String raw = CharSets.trim(DOI_PREFIX_PATTERN.replace(trimmed, "")).toString();
                if (raw != null && IntParser.startsWith(raw, "10.", false) && CharSets.contains(raw, '/')) {
                    StringBuilder builder = new StringBuilder();
                    byte[] bytes = raw.getBytes(CharsetConstants.UTF_8);
                    bytes.getClass();
                    // Percent-encodes every UTF-8 byte outside the unreserved and path-safe set
                    for (byte b : bytes) {
                        // Masking with 0xFF turns the signed byte into 0..255, so non-ASCII bytes
                        // are not treated as negative.
                        int c = b & 0xFF;
                        char ch = (char) c;
                        // Letters, digits and the listed punctuation pass through, and every other
                        // byte is written as %XX. A space gives "%20", and "é" (UTF-8 bytes C3 A9)
                        // gives "%C3%A9".
                        boolean safe = c < 128 && (('A' <= ch && ch < '[') || ('a' <= ch && ch < '{') || ('0' <= ch && ch < ':')) || CharSets.contains("-._~!$&'()*+,;=:@/", ch);
                        if (safe) {
                            builder.append(ch);
                        } else {
                            builder.append('%');
                            builder.append("0123456789ABCDEF".charAt(c >> 4));
                            builder.append("0123456789ABCDEF".charAt(c & 0xF));
                        }
                    }
                    canonicalDoi = "https://doi.org/".concat(builder.toString());
                }
            }
        }
        return canonicalDoi != null ? new WebLink(canonicalDoi, LinkKind.DOI) : null;
    }

    public static String normalizeHttpUrl(String url) {
        if (url == null) {
            return null;
        }
        String str = CharSets.trim(url).toString();
        if (str == null || str.length() == 0) {
            return null;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (CharUtils.isWhitespace(ch) || Character.isISOControl(ch)) {
                return null;
            }
        }
        int colon = CharSets.indexOf(str, ':', 0, 6);
        if (colon <= 0) {
            return null;
        }
        String scheme = str.substring(0, colon).toLowerCase(Locale.ROOT);
        scheme.getClass();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return null;
        }
        String normalized = scheme + str.substring(colon);
        Object uri;
        try {
            uri = new URI(normalized);
        } catch (Throwable t) {
            uri = new kl5(t);
        }
        URI parsed = (URI) (uri instanceof kl5 ? null : uri);
        if (parsed == null) {
            return null;
        }
        String authority = parsed.getRawAuthority();
        if (authority == null || authority.length() == 0) {
            return null;
        }
        return normalized;
    }
}
