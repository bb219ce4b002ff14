package unnamed;

import org.json.JSONObject;

/** One stroke of an ink document: its id, the key by which it is found and removed, and its JSON. */
public final class InkEntry {
    /** The stroke's "id". */
    public final String key;
    public final JSONObject json;

    public InkEntry(String key, JSONObject json) {
        this.key = key;
        this.json = json;
    }
}
