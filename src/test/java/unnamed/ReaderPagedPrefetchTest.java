package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * With "One page at a time" chosen on Settings' reading page, the reader prefetches the current
 * page's neighbours (PrefetchNeighborsContinuation through PagePrefetcher as an ItemList): the next
 * page once the paper opens, and the one after it once a swipe turns the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPagedPrefetchTest extends SignedInPaidTest {
    @Test
    public void pagedReaderPrefetchesTheNextPage() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Erste", "Zweite", "Dritte", "Vierte"));
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", app.getString(R.string.faq_group_reading));
        AppDriver.clickInWindows(app.getString(R.string.settings_scroll_paged));
        View window = AppDriver.leaveSettings(activity);
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertEquals(ScrollMode.PAGED, view.pageLayout.source);
        awaitCached(reader, view, 1);

        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x0 = at[0] + view.getWidth() * 0.8f;
        float x1 = at[0] + view.getWidth() * 0.2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int step = 1; step <= 5; step++) {
            AppDriver.settle();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * step, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
        for (int i = 0; i < 100 && reader.currentPage != 1; i++) {
            AppDriver.settle();
        }
        assertEquals(1, reader.currentPage);
        awaitCached(reader, view, 2);
        AppDriver.finish(activity);
    }

    /** Waits until page is in the controller's bitmaps at the page view's zoom. */
    private static void awaitCached(AnnotationController reader, MarginStripView view, int page) throws Exception {
        for (int i = 0; i < 200 && reader.bitmapCache2.cached(page, view.getViewport().scale, reader.isDirty()) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNotNull(reader.bitmapCache2.cached(page, view.getViewport().scale, reader.isDirty()));
    }
}
