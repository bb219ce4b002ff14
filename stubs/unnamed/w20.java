// Stands in for androidx.compose.foundation.gestures.BringIntoViewSpec under its minified name: how
// far to scroll to show an item. The real interface's method is implemented by default, so this
// holds its own with Compose's default rule.
package unnamed;

/** How far a container scrolls to show an item. */
public class w20 {
    /**
     * The distance to scroll to show an item at offset with the given size in a container of
     * containerSize: none when it is in view or larger than the container, else the smaller move
     * that aligns its leading or trailing edge.
     */
    public float scrollDistance(float offset, float size, float containerSize) {
        float trailing = offset + size;
        if (offset >= 0 && trailing <= containerSize) {
            return 0f;
        }
        if (offset < 0 && trailing > containerSize) {
            return 0f;
        }
        float leadingMove = offset;
        float trailingMove = trailing - containerSize;
        return Math.abs(leadingMove) < Math.abs(trailingMove) ? leadingMove : trailingMove;
    }
}
