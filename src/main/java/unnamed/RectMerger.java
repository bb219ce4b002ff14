package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Turns the rectangles a PageTextSource gives for a run of characters into one rectangle per
 * line, and tells column-like boxes of vertical text.
 */
public final class RectMerger {
    private RectMerger() {
    }

    /**
     * The rectangles of the characters in run, one per line: the source's rects with their edges
     * put in order, joined where they sit on the same line. When the source gave none with an
     * area, the lines are built from the characters' own boxes in charBoxes (four floats each:
     * left, top, right, bottom).
     */
    public static List<RectF> rectsForRange(List<RectF> rects, IntRange run, float[] charBoxes) {
        ArrayList<RectF> pieces = new ArrayList<>();
        if (rects != null) {
            for (RectF rect : rects) {
                RectF ordered = new RectF(Math.min(rect.left, rect.right), Math.min(rect.top, rect.bottom),
                        Math.max(rect.left, rect.right), Math.max(rect.top, rect.bottom));
                if (ordered.right > ordered.left && ordered.bottom > ordered.top) {
                    pieces.add(ordered);
                }
            }
        }
        if (pieces.isEmpty()) {
            // Only whole boxes inside the array count; a trailing partial group is ignored.
            int last = Math.min(run.getLast(), charBoxes.length / 4 - 1);
            for (int index = Math.max(run.getFirst(), 0); index <= last; index++) {
                int base = index * 4;
                float left = charBoxes[base];
                float top = charBoxes[base + 1];
                float right = charBoxes[base + 2];
                float bottom = charBoxes[base + 3];
                // Empty or inverted boxes (spaces, line breaks) carry no position.
                if (right > left && bottom > top) {
                    pieces.add(new RectF(left, top, right, bottom));
                }
            }
        }
        ArrayList<RectF> lines = new ArrayList<>(pieces.size());
        RectF current = null;
        for (RectF piece : pieces) {
            if (current != null && sameLine(current, piece)) {
                current.union(piece);
            } else {
                current = new RectF(piece);
                lines.add(current);
            }
        }
        return lines;
    }

    /**
     * True for a box at least as tall as it is wide, as the boxes of a column of vertical text
     * are.
     */
    public static boolean isColumnLike(RegionBox box) {
        return box.bottom - box.top >= box.right - box.left;
    }

    // Same line: the two share at least half the smaller height, and the gap between them is no
    // wider than the line is high.
    private static boolean sameLine(RectF line, RectF piece) {
        float overlap = Math.min(line.bottom, piece.bottom) - Math.max(line.top, piece.top);
        float smallerHeight = Math.min(line.height(), piece.height());
        float gap = Math.max(piece.left - line.right, line.left - piece.right);
        return overlap >= smallerHeight * 0.5f && gap <= Math.max(line.height(), piece.height());
    }
}
