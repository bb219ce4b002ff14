package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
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
 * left over the pages turns to the next page (SwipeGestureHandler) and one to the right back to the end
 * of the page before, where the paper opens again. The bookmark button shows whether the page the
 * reader stands on is bookmarked.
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

        AppDriver.clickDescribed(window, "Bookmark page");
        assertEquals(ToggleableState.On, bookmarkButton());
        AppDriver.swipeToPage(window, view, reader, 1);
        assertEquals(ToggleableState.Off, bookmarkButton());

        // A swipe to the right turns back from the third page to the end of the second.
        AppDriver.swipeToPage(window, view, reader, 2);
        AppDriver.swipeToPage(window, view, reader, 1);
        float end = view.pageLayout.holder.get(1).bottom * viewport.scale - view.getHeight() + 4;
        for (int i = 0; i < 100 && Math.abs(view.getViewport().offsetY - end) > 1; i++) {
            AppDriver.settle();
        }
        assertEquals(end, view.getViewport().offsetY, 1f);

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

    /** Whether the bookmark button shows the page bookmarked. */
    private ToggleableState bookmarkButton() {
        return AppDriver.waitForDescribed(window, "Bookmark page").getConfig().get(SemanticsProperties.INSTANCE.getToggleableState());
    }
}
