package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A range of a reading-mode block maps to the PDF pages through its lines: one page range for each
 * line it touches, cut to the part selected, without the space joining two lines, and none for a
 * line not found in its page's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingAnchorRulesTest {
    private static final String TEXT = "Noetherian rings satisfy the ascending chain condition";

    @Test
    public void rangeAcrossLinesMapsToEachLinesPageText() {
        // "rings satisfy the ascending": the end of a line on page 0, the next line, and the start of
        // a line on page 1.
        assertEquals(Arrays.asList("0:51..55", "0:57..67", "1:0..8"), pieces(57, 11, 38));
        assertEquals(Arrays.asList("0:51..55", "1:0..8"), pieces(-1, 11, 38));
    }

    /** The page ranges of TEXT's [start, end), as "page:first..last", with its second line at secondStart. */
    private static List<String> pieces(int secondStart, int start, int end) {
        ArrayList<PageSegment> lines = new ArrayList<>();
        lines.add(line(0, 40, 16, 0));
        lines.add(line(0, secondStart, 11, 17));
        lines.add(line(1, 0, 25, 29));
        QuoteAnchor anchor = new QuoteAnchor("b1", TEXT, lines, Collections.emptyList(), Collections.emptyList(), null);
        List<String> out = new ArrayList<>();
        for (Object o : anchor.computeSegments(start, end)) {
            q94 piece = (q94) o;
            hg2 range = (hg2) piece.i;
            out.add(piece.h + ":" + range.h + ".." + range.i);
        }
        return out;
    }

    private static PageSegment line(int page, int start, int count, int offset) {
        return new PageSegment(page, start, count, offset, Collections.emptyList(), Collections.emptyList(),
                new RectF(0, 0, 100, 10));
    }
}
