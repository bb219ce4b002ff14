package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** A decoded device ink file: a JSON object whose sections ("bases", "cards") map ids to entries. */
public final class InkDeviceDoc {
    public final JSONObject json;

    public InkDeviceDoc(JSONObject json) {
        this.json = json;
    }

    /** The entries of the named section by key, in file order; empty when the section is missing. */
    public Map<String, Object> section(String name) {
        JSONObject section = json.optJSONObject(name);
        if (section == null) {
            return Collections.emptyMap();
        }
        Map<String, Object> entries = new LinkedHashMap<>();
        for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entries.put(key, section.opt(key));
        }
        return entries;
    }
}
