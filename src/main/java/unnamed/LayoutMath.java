package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures on sets of layout boxes, for fitting text regions to a selection.
 */
public final class LayoutMath {
    // Sample points per side of a box when measuring how much of it a selection outline covers.
    private static final int SAMPLES = 5;

    private LayoutMath() {
    }

    /**
     * The median height of boxes, the upper middle one for an even count: heights 1, 3, 5, 7
     * give 5. No boxes give 0.
     */
    public static float medianHeight(List<LayoutBox> boxes) {
        if (boxes.isEmpty()) {
            return 0.0f;
        }
        ArrayList<Float> heights = new ArrayList<>(boxes.size());
        for (LayoutBox box : boxes) {
            heights.add(box.height());
        }
        return FontWeights.median(heights);
    }

    /**
     * The boxes that the selection covers by at least minCoverage of their area, each cut to
     * selection's rectangle, in the order given. points is the selection's outline as flat x,y
     * pairs: with three points or more, coverage is measured on a grid of sample points inside
     * the box that lie in both the rectangle and the outline; with fewer it is the share of the
     * box inside the rectangle. Boxes without area, or outside the rectangle, are dropped.
     */
    public static List<LayoutBox> clipToSelection(float[] points, LayoutBox selection, List<LayoutBox> boxes, float minCoverage) {
        ArrayList<LayoutBox> clipped = new ArrayList<>(boxes.size());
        boolean outline = points.length / 2 >= 3;
        for (LayoutBox box : boxes) {
            float width = box.width();
            float height = box.height();
            if (!(width > 0.0f) || !(height > 0.0f)) {
                continue;
            }
            float left = Math.max(box.left, selection.left);
            float top = Math.max(box.top, selection.top);
            float right = Math.min(box.right, selection.right);
            float bottom = Math.min(box.bottom, selection.bottom);
            if (!(right > left) || !(bottom > top)) {
                continue;
            }
            float coverage;
            if (outline) {
                int inside = 0;
                for (int row = 0; row < SAMPLES; row++) {
                    float y = box.top + height * (row + 0.5f) / SAMPLES;
                    for (int column = 0; column < SAMPLES; column++) {
                        float x = box.left + width * (column + 0.5f) / SAMPLES;
                        if (x >= left && x <= right && y >= top && y <= bottom && insideOutline(points, x, y)) {
                            inside++;
                        }
                    }
                }
                coverage = inside / (float) (SAMPLES * SAMPLES);
            } else {
                coverage = (right - left) * (bottom - top) / (width * height);
            }
            if (coverage >= minCoverage) {
                clipped.add(new LayoutBox(left, top, right, bottom));
            }
        }
        return clipped;
    }

    // Even-odd test: a ray from (x, y) to the right crosses the closed outline an odd number of
    // times when the point lies inside. A trailing odd value of points is ignored.
    private static boolean insideOutline(float[] points, float x, float y) {
        int count = points.length / 2;
        boolean inside = false;
        for (int index = 0, previous = count - 1; index < count; previous = index++) {
            float xi = points[index * 2];
            float yi = points[index * 2 + 1];
            float xp = points[previous * 2];
            float yp = points[previous * 2 + 1];
            if ((yi > y) != (yp > y) && x < (xp - xi) * (y - yi) / (yp - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
