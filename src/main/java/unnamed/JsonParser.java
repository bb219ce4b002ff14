package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the JSON texts kept in (name, text) pairs. */
public final class JsonParser {
    private JsonParser() {
    }

    /** The JSON object in entry's text, or null when the text is not one. */
    public static JSONObject parse(CacheEntry entry) {
        try {
            return new JSONObject(String.valueOf(entry.second));
        } catch (JSONException e) {
            return null;
        }
    }
}
