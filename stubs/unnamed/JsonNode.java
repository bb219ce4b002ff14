// Stands in for com.google.gson.JsonElement under a made-up name (ML Kit's shaded gson): one
// parsed JSON value. It wraps the real gson element.
package unnamed;

import com.google.gson.JsonElement;

/** A parsed JSON value: object, array, primitive or null. */
public class JsonNode {
    /** The gson element this stands for. */
    public final JsonElement element;

    /** Wraps element. */
    public JsonNode(JsonElement element) {
        this.element = element;
    }
}
