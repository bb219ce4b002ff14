package unnamed;

import java.util.Locale;

import org.json.JSONObject;

/** Matches a search query against the text of one annotation. */
public final class TextExtractor {
    private TextExtractor() {
    }

    /**
     * The annotation's text (its highlighted text, or else its comment) that contains the query,
     * ignoring case and spacing between scripts; null when neither contains it. The query comes
     * already through LayoutKinds.spaceBetweenScripts.
     */
    public static String extract(String spacedQuery, JSONObject annotation) {
        String needle = spacedQuery.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return null;
        }
        for (String key : new String[]{"text", "comment"}) {
            if (annotation.isNull(key)) {
                continue;
            }
            String value = LayoutKinds.spaceBetweenScripts(annotation.optString(key), null);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                return value;
            }
        }
        return null;
    }
}
