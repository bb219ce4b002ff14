package unnamed;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds ink-note anchors through ReadingModeExporter's anchor rules. */
public final class EntryFactory {
    private EntryFactory() {
    }

    /**
     * The stored anchor fields checked by ReadingModeExporter.sanitizeAnchor, stamped capturedAt
     * and carrying contentSha1 when given; null when the anchor is unusable.
     */
    public static AnnotationEntry parseEntry(String contentSha1, Instant capturedAt, Map fields) {
        JsonMap anchor = ReadingModeExporter.sanitizeAnchor(contentSha1, capturedAt, fields);
        return anchor != null ? new AnnotationEntry(anchor) : null;
    }

    /** A new anchor of the given source, stamped capturedAt, seeded from extras (ReadingModeExporter.sourceAnchor). */
    public static LinkedHashMap<String, Object> buildEntries(String source, Instant capturedAt, Map extras) {
        return ReadingModeExporter.sourceAnchor(source, capturedAt, extras);
    }
}
