package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import org.json.JSONObject;

/**
 * Writes a LibrarySyncState as the JSON object MendeleySyncJson gives, for JSON formats. The
 * library's id is not in that object: a state read back has an empty one.
 */
public final class LibrarySyncStateSerializer implements Serializer<LibrarySyncState> {
    @Override
    public SerialDescriptor getDescriptor() {
        return JsonObject.Companion.serializer().getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, LibrarySyncState value) {
        JsonElement element = Json.Default.parseToJsonElement(MendeleySyncJson.syncStateToJson(value).toString());
        ((JsonEncoder) encoder).encodeJsonElement(element);
    }

    @Override
    public LibrarySyncState deserialize(Decoder decoder) {
        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        try {
            return SyncStateStore.codec.parseSyncState("", new JSONObject(element.toString()));
        } catch (org.json.JSONException e) {
            throw new kotlinx.serialization.SerializationException(e.getMessage());
        }
    }
}
