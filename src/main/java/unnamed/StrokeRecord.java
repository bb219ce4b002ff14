package unnamed;

import java.util.Map;

/**
 * One stored ink note: its id, its content (a JSON object with the "strokes" list and the "space"
 * they are drawn in), its anchor as JSON text, and the identity it was stored with.
 */
public final class StrokeRecord {
    public final long id;
    /** The note as JSON object text. */
    public final String content;
    /** The note's anchor as JSON object text; null when it has none. */
    public final String entryJson;
    /** The identity stored beside the note as JSON text; null when none was stored. */
    public final String rawIdentity;
    /** The "identity" member of content as JSON text, or null; worked out on first read. */
    public final LazyValue identity;

    public StrokeRecord(long id, String content, String entryJson, String rawIdentity) {
        this.id = id;
        this.content = content;
        this.entryJson = entryJson;
        this.rawIdentity = rawIdentity;
        this.identity = new LazyValue(() -> identityOf(content));
    }

    // The content's "identity" object written back as JSON text; null when the content is not a
    // JSON object or has no identity object.
    private static String identityOf(String content) {
        try {
            JsonScanner scanner = new JsonScanner(content);
            scanner.skipWhitespace();
            Object value = scanner.readValue();
            if (value instanceof Map) {
                Object identity = ((Map) value).get("identity");
                if (identity instanceof Map) {
                    return new JsonMap((Map) identity).toString();
                }
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
