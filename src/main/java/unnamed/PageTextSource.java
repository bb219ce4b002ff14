package unnamed;

import android.graphics.RectF;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Measures the text of a document's pages: rangeRects gives the rectangles, in page coordinates,
 * that the characters of range (inclusive character indexes) cover on the given page, one or more
 * for each line the range spans; an empty list when nothing is known.
 */
public interface PageTextSource {
    List<RectF> rangeRects(int page, IntRange range);
}
