package unnamed;

import org.json.JSONObject;

/** One stored entry of an EntryStore: a JSON object. */
public final class EntryValue {
    public final JSONObject json;

    public EntryValue(JSONObject json) {
        this.json = json;
    }
}
