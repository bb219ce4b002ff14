package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The anchors of a document's ink notes by note id. It is not changed in place: withEntry gives a new map. */
public final class AnnotationMap {
    /** The spaces a note's strokes may be drawn in: over the PDF pages or over the reading view. */
    public static final Set<String> SPACES = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("pdf", "reading")));

    private final Map<Long, AnnotationEntry> entries;

    public AnnotationMap(Map<Long, AnnotationEntry> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** The anchor of note id; null when it has none. */
    public AnnotationEntry get(long id) {
        return this.entries.get(id);
    }

    /** A map with note id's anchor set to entry; a null entry removes it. */
    public AnnotationMap withEntry(long id, AnnotationEntry entry) {
        LinkedHashMap<Long, AnnotationEntry> copy = new LinkedHashMap<>(this.entries);
        if (entry == null) {
            copy.remove(id);
        } else {
            copy.put(id, entry);
        }
        return new AnnotationMap(copy);
    }
}
