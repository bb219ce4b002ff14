package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Decodes a page's structure spans from the native core: a UTF-8 JSON array of objects. */
public final class SpanDecoder {
    private SpanDecoder() {
    }

    public static List decode(byte[] data) {
        return objects(data, null);
    }

    /**
     * The objects of a JSON array, or of the array under key in a JSON object when key is given.
     * Undecodable data throws IllegalArgumentException.
     */
    static List objects(byte[] data, String key) {
        String text = new String(data, StandardCharsets.UTF_8);
        try {
            JSONArray array = key == null ? new JSONArray(text) : new org.json.JSONObject(text).getJSONArray(key);
            List list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalArgumentException("undecodable native data", e);
        }
    }
}
