package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bradania.mendeley.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A paper of four pages opened in the reader: once its visible pages are drawn, the page after them
 * is prefetched into the controller's bitmaps (PrefetchRunnable, PrefetchSession), and a swipe to the
 * left over the pages turns to the next page (SwipeGestureHandler).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageTurnTest extends SignedInPaidTest {
    @Test
    public void nextPageIsPrefetchedAndASwipeTurnsToIt() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Erste", "Zweite", "Dritte", "Vierte"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertEquals(0, reader.currentPage);

        Viewport viewport = view.getViewport();
        List<Integer> visible = view.pageLayout.visiblePages(viewport);
        int next = visible.get(visible.size() - 1) + 1;
        for (int i = 0; i < 200 && reader.bitmapCache2.cached(next, viewport.scale, reader.isDirty()) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNotNull(reader.bitmapCache2.cached(next, viewport.scale, reader.isDirty()));

        AppDriver.swipeToPage(window, view, reader, 1);
        AppDriver.finish(activity);
    }
}
