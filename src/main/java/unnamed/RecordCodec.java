package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads exported ink notes: UTF-8 JSON text holding an array of objects, each with "id" (a
 * number), "content" (text), and optionally "entry" and "identity" (text or null).
 */
public final class RecordCodec {
    private RecordCodec() {
    }

    /** The notes in data, in order; IllegalArgumentException when data is not such an array. */
    public static List<StrokeRecord> decode(byte[] data) {
        JsonScanner scanner = new JsonScanner(new String(data, StandardCharsets.UTF_8));
        scanner.skipWhitespace();
        Object value = scanner.readValue();
        scanner.skipWhitespace();
        if (scanner.position != scanner.length) {
            throw new IllegalArgumentException("JSON: trailing text at " + scanner.position);
        }
        if (!(value instanceof List)) {
            throw new IllegalArgumentException("ink notes: not an array");
        }
        ArrayList<StrokeRecord> records = new ArrayList<>();
        for (Object item : (List) value) {
            if (!(item instanceof Map)) {
                throw new IllegalArgumentException("ink notes: an entry is not an object");
            }
            Map map = (Map) item;
            Object id = map.get("id");
            Object content = map.get("content");
            if (!(id instanceof JsonLiteral) || !(content instanceof String)) {
                throw new IllegalArgumentException("ink notes: an entry lacks its id or content");
            }
            long number;
            try {
                number = Long.parseLong(((JsonLiteral) id).text);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("ink notes: bad id " + id, e);
            }
            records.add(new StrokeRecord(number, (String) content, textOrNull(map.get("entry")),
                    textOrNull(map.get("identity"))));
        }
        return records;
    }

    private static String textOrNull(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
