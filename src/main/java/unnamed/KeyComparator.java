/*
 * Sorts pairs by the title of the AnnotationOrigin held in their h field, ignoring case; any kind
 * other than 14 throws on the first comparison.
 */
package unnamed;

import java.util.Comparator;

/** Orders listed annotations, (AnnotationOrigin, annotation) pairs; kind 14 by title, case ignored. */
public final class KeyComparator implements Comparator<Object> {
    private final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 14) {
            throw new IllegalStateException("Unknown order " + kind);
        }
        // For example, "apple" sorts before "Banana".
        return String.CASE_INSENSITIVE_ORDER.compare(((AnnotationOrigin) ((q94) a).h).title, ((AnnotationOrigin) ((q94) b).h).title);
    }
}
