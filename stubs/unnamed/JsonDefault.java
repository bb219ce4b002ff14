// Stands in for kotlinx.serialization.json.Json.Default under a made-up name, handing on to it.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** The default JSON format. */
public final class JsonDefault {
    public static final JsonDefault INSTANCE = new JsonDefault();

    private JsonDefault() {
    }

    /** value as JSON text, written by serializer. */
    public String encodeToString(SerializationStrategy serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
