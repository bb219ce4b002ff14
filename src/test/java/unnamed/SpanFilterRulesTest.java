package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SpanFilter keeps placed spans in start order that do not overlap the one kept before, end within
 * the limit and have a box (or are kept empty).
 */
@RunWith(RobolectricTestRunner.class)
public class SpanFilterRulesTest {
    @Test
    public void spansAreFilteredInStartOrder() {
        PositionedSpan late = new PositionedSpan(10, 5, 1, false, 0f, 0f, 4f, 4f);
        PositionedSpan first = new PositionedSpan(0, 6, 0, false, 0f, 0f, 4f, 4f);
        PositionedSpan overlapping = new PositionedSpan(4, 3, 0, false, 0f, 0f, 4f, 4f);
        PositionedSpan empty = new PositionedSpan(6, 2, 0, false, 1f, 1f, 1f, 1f);
        PositionedSpan emptyKept = new PositionedSpan(8, 2, 0, true, 1f, 1f, 1f, 1f);
        PositionedSpan tooLong = new PositionedSpan(16, 9, 2, false, 0f, 0f, 4f, 4f);
        List kept = SpanFilter.filterSpans(20, Arrays.asList(late, tooLong, empty, overlapping, emptyKept, first));
        assertEquals(Arrays.asList(first, emptyKept, late), kept);
    }
}
