// Stands in for kotlinx.serialization.json.Json under a made-up name; hands on to Json.Default.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** JSON decoding with the default configuration. */
public class JsonKindConfig {
    public static final JsonKindConfig INSTANCE = new JsonKindConfig();

    protected JsonKindConfig() {
    }

    /** Json(configuration, module): decoding still goes through Json.Default. */
    protected JsonKindConfig(JsonSource configuration, PageTurnDetector module) {
    }

    /** Decodes text with deserializer (Json.decodeFromString). */
    public Object decode(DeserializationStrategy deserializer, String text) {
        return Json.Default.decodeFromString(deserializer, text);
    }
}
