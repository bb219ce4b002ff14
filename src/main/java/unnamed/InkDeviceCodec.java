package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a paper's device ink file (".example-ink-device.json"). */
public final class InkDeviceCodec {
    private InkDeviceCodec() {
    }

    /** The decoded file, or null when the bytes are not a UTF-8 JSON object. */
    public static InkDeviceDoc decode(byte[] bytes) {
        try {
            return new InkDeviceDoc(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return null;
        }
    }
}
