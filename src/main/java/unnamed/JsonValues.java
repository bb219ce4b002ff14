package unnamed;

import org.json.JSONObject;

/** Reads optional text values of a JSON object. */
public final class JsonValues {
    private JsonValues() {
    }

    /** The trimmed text of name in json; null when missing, null or blank. */
    public static String string(String name, JSONObject json) {
        return JsonFields.string(name, json);
    }
}
