// Stands in for Compose foundation's internal ScrollingLogic as a scrolling node's scroll pass
// uses it: deltas along the node's orientation packed as Offsets (x in the high 32 bits, y in the
// low), turned round for a reversed node, and scrolled through the node's ScrollScope. The
// ScrollConfig stand-in covers its fling side.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** Scrolls a scrollable node along its orientation. */
public final class ScrollLogic {
    public final Orientation orientation;
    public final boolean reverseDirection;

    /** The scope that scrolls the node's content while a scroll runs. */
    public ScrollConsumer scrollScope;

    public ScrollLogic(Orientation orientation, boolean reverseDirection, ScrollConsumer scrollScope) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.scrollScope = scrollScope;
    }

    /** offset with both axes negated when the node scrolls in reverse, else offset. */
    public long reverseIfNeeded(long offset) {
        return reverseDirection ? offset ^ 0x8000000080000000L : offset;
    }

    /** delta as an Offset along the orientation. */
    public long toOffset(float delta) {
        long bits = Float.floatToRawIntBits(delta) & 0xffffffffL;
        long zero = Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        return orientation == Orientation.Horizontal ? bits << 32 | zero : zero << 32 | bits;
    }

    /** The component of offset along the orientation. */
    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (orientation == Orientation.Horizontal ? offset >> 32 : offset & 0xffffffffL));
    }

    /**
     * Scrolls scope by offset along the orientation; source is the kind of input (1 for user
     * input). Returns the consumed part as an Offset.
     */
    public long dispatchScroll(ScrollConsumer scope, long offset, int source) {
        return toOffset(scope.scrollBy(toFloat(offset)));
    }
}
