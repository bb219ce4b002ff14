package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of NotesExporter2's lazy values, picked by kind: 0 the annotations by id, 1 the
 * ids left out of the exports, 2 the stored notes (comments) by id.
 */
public final class LazyLoader implements Function0<Object> {
    public final NotesExporter2 exporter;
    public final int kind;

    public LazyLoader(NotesExporter2 exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return AnnotationIndex.byId(this.exporter.annotations);
            case 1: {
                // An annotation flagged as the duplicate of another (conflictKind "duplicate") is
                // left out, so the exports show the passage once.
                Set hidden = new HashSet<>();
                for (Object annotation : this.exporter.annotations) {
                    StoredHighlight h = (StoredHighlight) annotation;
                    if ("duplicate".equals(h.conflictKind)) {
                        hidden.add(h.id);
                    }
                }
                return hidden;
            }
            default: {
                // Parts of one annotation on several pages share its id and its comment.
                Map notes = new LinkedHashMap<>();
                for (Object annotation : this.exporter.annotations) {
                    StoredHighlight h = (StoredHighlight) annotation;
                    if (h.comment != null) {
                        notes.put(h.id, h.comment);
                    }
                }
                return notes;
            }
        }
    }
}
