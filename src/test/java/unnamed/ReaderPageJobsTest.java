package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs of a paper open in the reader: a blank tap hides and shows the toolbar of every pane
 * (ToolbarSyncCoroutine), a selection shows only boxes with an area (SpanFilter), and the text
 * regions of the first pages are sampled on open (PageSizeMapper).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageJobsTest extends SignedInPaidTest {
    @Test
    public void blankTapTogglesTheToolbar() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertTrue(reader.canNavigateLinks());
        PointF at = AppDriver.firstPageMiddle(view);
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertFalse(reader.canNavigateLinks());
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertTrue(reader.canNavigateLinks());
        AppDriver.finish(activity);
    }

    @Test
    public void selectionShowsBoxesWithArea() throws Exception {
        MarginStripView view = openIdealTheory();
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());
        for (int i = 0; i < 100 && view.selectionRects.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(view.selectionRects.isEmpty());
        for (Object rect : view.selectionRects) {
            assertFalse(((Rect) rect).isEmpty());
        }
        AppDriver.finish(activity);
    }

    @Test
    public void openSamplesTheTextRegions() throws Exception {
        openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        for (int i = 0; i < 200 && ((DocumentRegions) reader.isDarkTheme.getValue()).pages.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        DocumentRegions regions = (DocumentRegions) reader.isDarkTheme.getValue();
        assertEquals(1, regions.pages.size());
        assertTrue(regions.pages.get(0).width > 0);
        assertFalse(regions.pages.get(0).spans.isEmpty());
        AppDriver.finish(activity);
    }
}
