// Stands in for com.google.gson.JsonNull under a made-up name (ML Kit's shaded gson): the JSON
// null value, of which there is one instance. It wraps gson's JsonNull.INSTANCE.
package unnamed;

import com.google.gson.JsonNull;

/** The JSON null value. */
public final class JsonNullNode extends JsonNode {
    /** The one instance. */
    public static final JsonNullNode INSTANCE = new JsonNullNode();

    private JsonNullNode() {
        super(JsonNull.INSTANCE);
    }
}
