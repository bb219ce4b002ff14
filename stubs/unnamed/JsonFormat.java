// Stands in for kotlinx.serialization.json.Json under a made-up name; it wraps the real format.
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/** A JSON format and the serializers it knows. */
public final class JsonFormat {
    public final Json json;
    public final SerializersModule serializersModule;

    public JsonFormat(Json json) {
        this.json = json;
        this.serializersModule = json.getSerializersModule();
    }
}
