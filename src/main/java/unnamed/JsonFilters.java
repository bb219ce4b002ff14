package unnamed;

import org.json.JSONObject;

/** Which annotation objects of a document's annotation file take part in a search. */
public final class JsonFilters {
    private JsonFilters() {
    }

    /**
     * True for an annotation that has an id and a kind and is not waiting to be deleted
     * ("pendingOp" "delete").
     */
    public static boolean accepts(JSONObject annotation) {
        if (annotation.optString("id").isEmpty() || annotation.optString("kind").isEmpty()) {
            return false;
        }
        return !"delete".equals(annotation.optString("pendingOp"));
    }
}
