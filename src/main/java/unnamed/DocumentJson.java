package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a cached document into the JSON object the Mendeley API uses for a document. */
public final class DocumentJson {
    private DocumentJson() {
    }

    /**
     * The document's cached metadata with its "id" set, and its "group_id" when it is in a group. A
     * document with no metadata gives just those fields; metadata that is not a JSON object gives
     * null.
     */
    public static JSONObject toJson(CachedDocument document) {
        try {
            JSONObject json = document.json != null ? new JSONObject(document.json) : new JSONObject();
            json.put("id", document.id);
            if (!document.groupId.isEmpty()) {
                json.put("group_id", document.groupId);
            }
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
