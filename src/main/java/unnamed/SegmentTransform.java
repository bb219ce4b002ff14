package unnamed;

import java.util.List;

/** The sort key of a CharSegment by its index in the list: where it starts in the anchor's text. */
public final class SegmentTransform implements DrawFunction {
    public final int kind;
    public final List segments;

    public SegmentTransform(int kind, List segments) {
        this.kind = kind;
        this.segments = segments;
    }

    @Override
    public Object invoke(Object index) {
        return ((CharSegment) segments.get(((Number) index).intValue())).start;
    }
}
