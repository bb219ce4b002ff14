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
 * left over the pages turns to the next page (SwipeGestureHandler), where the paper opens again.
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

        // The page read is kept: the library's In progress view lists the paper, which opens there again.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("In progress");
        AppDriver.settle();
        AppDriver.click(window, "Ideal Theory");
        AnnotationController again = reader;
        for (int i = 0; i < 400 && (again == reader || !again.isLoaded || again.currentPage != 1); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            again = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertEquals(1, again.currentPage);
        AppDriver.finish(activity);
    }
}
