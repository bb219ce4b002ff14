package unnamed;

import java.util.Comparator;
import java.util.List;

/** Orders indices of CharSegments by the key the transform gives, then by index. */
public final class SegmentPredicate implements Comparator<Object> {
    public final DrawFunction transform;
    public final List segments;
    public final int kind;

    public SegmentPredicate(DrawFunction transform, List segments, int kind) {
        this.transform = transform;
        this.segments = segments;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int byKey = Integer.compare((Integer) transform.invoke(a), (Integer) transform.invoke(b));
        return byKey != 0 ? byKey : Integer.compare(((Number) a).intValue(), ((Number) b).intValue());
    }
}
