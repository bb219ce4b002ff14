package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

        AppDriver.swipeToPage(window, view, reader, 1);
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
