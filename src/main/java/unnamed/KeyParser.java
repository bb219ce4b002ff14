package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a stored file of annotation entries: {"entries": {id: entry, ...}}. */
public final class KeyParser {
    public static final KeyParser INSTANCE = new KeyParser();

    private KeyParser() {
    }

    /** The entries of json in file order; none when it has no "entries" object. */
    public static ParseResult parse(JSONObject json, KeyRequest request) throws JSONException {
        LinkedHashMap entries = new LinkedHashMap<>();
        JSONObject stored = json.optJSONObject("entries");
        if (stored != null) {
            Iterator<String> keys = stored.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                entries.put(key, stored.get(key));
            }
        }
        return new ParseResult(request, entries);
    }
}
