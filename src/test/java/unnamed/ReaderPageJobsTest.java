package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs of a paper open in the reader: a blank tap shows and hides the toolbar of every pane
 * (ToolbarSyncCoroutine), which "Hide the toolbar while reading" hides at the start, a selection
 * shows only boxes with an area (SpanFilter), which move with the page as it scrolls, and the text
 * regions of the first pages are sampled on open (PageSizeMapper).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageJobsTest extends SignedInPaidTest {
    @Test
    public void blankTapTogglesTheToolbar() throws Exception {
        // "Hide the toolbar while reading" opens the paper with the toolbar hidden; its buttons
        // stay while the pen, which takes the taps, is armed, and go once it is laid down.
        new PreferenceSetter(14).invoke(Boolean.TRUE);
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        String bookmark = app.getString(R.string.reader_bookmark_page);
        assertFalse(reader.canNavigateLinks());
        AppDriver.clickDescribed(window, app.getString(R.string.reader_pen));
        assertFalse(reader.isAnnotateMode());
        assertFalse(AppDriver.describedInWindows(bookmark));
        PointF at = AppDriver.firstPageMiddle(view);
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertTrue(reader.canNavigateLinks());
        assertNotNull(AppDriver.waitForDescribed(window, bookmark));
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertFalse(reader.canNavigateLinks());
        new PreferenceSetter(14).invoke(Boolean.FALSE);
        AppDriver.finish(activity);
    }

    @Test
    public void selectionShowsBoxesWithArea() throws Exception {
        MarginStripView view = openIdealTheory();
        // Zoomed in, so that the page can scroll.
        view.scaleAroundPoint(2f, 0f, 0f);
        view.clampViewport();
        AppDriver.settle();
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());
        for (int i = 0; i < 100 && view.selectionRects.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(view.selectionRects.isEmpty());
        for (Object rect : view.selectionRects) {
            assertFalse(((Rect) rect).isEmpty());
        }

        // Scrolled, the boxes move with the page's text.
        Rect before = new Rect((Rect) view.selectionRects.get(0));
        float offset = view.viewOffsetY;
        assertTrue(view.scrollVerticalBy(100f));
        int moved = Math.round(view.viewOffsetY - offset);
        assertTrue(moved != 0);
        for (int i = 0; i < 100 && ((Rect) view.selectionRects.get(0)).top == before.top; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(before.top - moved, ((Rect) view.selectionRects.get(0)).top, 1);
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
