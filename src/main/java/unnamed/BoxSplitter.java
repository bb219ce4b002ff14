package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Splits a region that is too tall (several lines measured as one) into pieces built from the
 * boxes of its characters.
 */
public final class BoxSplitter {
    private BoxSplitter() {
    }

    /**
     * The boxes of the characters of run (four floats each in charBoxes: left, top, right, bottom)
     * whose centres lie in box, in run order. Characters with an empty box are left out. When no
     * character qualifies, box itself is the only box, so splitting keeps the region whole.
     */
    public static List<RegionBox> charBoxesWithin(RegionBox box, IntRange run, float[] charBoxes) {
        ArrayList<RegionBox> within = new ArrayList<>();
        // Only whole boxes inside the array count; a trailing partial group is ignored.
        int last = Math.min(run.getLast(), charBoxes.length / 4 - 1);
        for (int index = Math.max(run.getFirst(), 0); index <= last; index++) {
            int base = index * 4;
            float left = charBoxes[base];
            float top = charBoxes[base + 1];
            float right = charBoxes[base + 2];
            float bottom = charBoxes[base + 3];
            if (!(right > left) || !(bottom > top)) {
                continue;
            }
            float centerX = (left + right) / 2.0f;
            float centerY = (top + bottom) / 2.0f;
            if (centerX >= box.left && centerX <= box.right && centerY >= box.top && centerY <= box.bottom) {
                within.add(new RegionBox(left, top, right, bottom));
            }
        }
        if (within.isEmpty()) {
            within.add(box);
        }
        return within;
    }

    /**
     * Groups boxes, taken from the top down, into pieces lower than heightLimit: a box joins the
     * piece above while their union stays lower than the limit, otherwise it starts a new piece.
     * Each piece is returned as the union of its boxes; a single box taller than the limit is a
     * piece of its own.
     */
    public static List<RegionBox> splitByHeight(float heightLimit, List<RegionBox> boxes) {
        ArrayList<RegionBox> sorted = new ArrayList<>(boxes);
        // A stable sort keeps boxes of one line in reading order.
        Collections.sort(sorted, (first, second) -> Float.compare(first.top, second.top));
        ArrayList<RegionBox> pieces = new ArrayList<>();
        RegionBox current = null;
        for (RegionBox box : sorted) {
            if (current != null) {
                RegionBox joined = new RegionBox(Math.min(current.left, box.left), Math.min(current.top, box.top),
                        Math.max(current.right, box.right), Math.max(current.bottom, box.bottom));
                if (joined.bottom - joined.top < heightLimit) {
                    current = joined;
                    continue;
                }
                pieces.add(current);
            }
            current = box;
        }
        if (current != null) {
            pieces.add(current);
        }
        return pieces;
    }
}
