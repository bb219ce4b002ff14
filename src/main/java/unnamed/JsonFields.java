package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads fields of the reference server's metadata JSON. */
public final class JsonFields {
    private JsonFields() {
    }

    /** The trimmed text of name in json; null when missing, null or blank. */
    public static String string(String name, JSONObject json) {
        if (json == null || !json.has(name) || json.isNull(name)) {
            return null;
        }
        String value = json.optString(name).trim();
        return value.isEmpty() ? null : value;
    }

    /** The identifier name of an identifiers object, which may be null. */
    public static String identifier(String name, JSONObject identifiers) {
        return string(name, identifiers);
    }

    /** The person names of array: strings, or objects of "first_name" and "last_name"; none for null. */
    public static ArrayList names(JSONArray array) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject person = array.optJSONObject(i);
            String name = person == null ? array.optString(i).trim()
                    : (person.optString("first_name") + " " + person.optString("last_name")).trim();
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }
}
