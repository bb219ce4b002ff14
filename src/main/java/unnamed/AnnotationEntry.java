package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The anchor of one ink note, as the map ReadingModeExporter builds (sourceAnchor) or checks
 * (sanitizeAnchor). Values kept for a note that has no anchor of its own yet (identity, space,
 * anchor width) ride along under the "retained" key.
 */
public final class AnnotationEntry {
    /** The keys an anchor map may hold. */
    public static final Set<String> KEYS = new LinkedHashSet<>(Arrays.asList("source", "estimator", "blockID",
            "kind", "page", "lastPage", "text", "textForm", "ambiguous", "uniqueChecked", "region", "rowWidth",
            "rowHeight", "textScale", "capturedAt", "contentSha1", "identity", "retained"));

    /** The anchor's fields. */
    public final Map entries;

    public AnnotationEntry(Map entries) {
        this.entries = entries;
    }

    /** The values kept under "retained"; null when there are none. */
    public Object payload() {
        return this.entries.get("retained");
    }

    /** The same anchor without its "retained" values. */
    public AnnotationEntry normalized() {
        LinkedHashMap copy = new LinkedHashMap(this.entries);
        copy.remove("retained");
        return new AnnotationEntry(copy);
    }

    /** Where the anchor came from: "written", "stale-ast" or "retained". */
    public Object origin() {
        return this.entries.get("source");
    }

    /** When the anchor was captured, from its "capturedAt" text; null when missing or unreadable. */
    public java.time.Instant capturedAt() {
        Object value = this.entries.get("capturedAt");
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return java.time.Instant.parse((String) value);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }
}
