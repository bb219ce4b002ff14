package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the values of an annotation payload by entry id, so that two payloads can be compared. */
public final class AnnotationParser {
    public static final AnnotationParser INSTANCE = new AnnotationParser();

    private AnnotationParser() {
    }

    /**
     * {"annotations": [{"id": number, ...}, ...]} as a map from id (Long) to the entry's JSON text;
     * null when bytes are no such JSON.
     */
    public static Map parse(byte[] bytes) {
        try {
            JSONArray annotations = new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optJSONArray("annotations");
            if (annotations == null) {
                return null;
            }
            LinkedHashMap values = new LinkedHashMap<>();
            for (int i = 0; i < annotations.length(); i++) {
                JSONObject annotation = annotations.getJSONObject(i);
                values.put(Long.valueOf(annotation.getLong("id")), annotation.toString());
            }
            return values;
        } catch (Exception e) {
            return null;
        }
    }
}
