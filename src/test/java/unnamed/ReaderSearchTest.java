package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Search in a paper open in the reader: the search button over the pages opens the search panel, a
 * word typed there is found on the second page only, and the search shows that hit: the reader moves to the
 * second page with the hit boxed on it. A search that the cleared field cancels stops showing progress.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderSearchTest extends SignedInPaidTest {
    @Test
    public void wordOnTheSecondPageIsFoundAndShown() throws Exception {
        String[] pages = new String[80];
        pages[0] = "Idealtheorie in Ringbereichen";
        pages[1] = "Zweiter Teil";
        for (int i = 2; i < pages.length; i++) {
            pages[i] = "Seite " + (i + 1);
        }
        String id = addIdealTheory(ReaderOpenTest.pdf(pages));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertEquals(0, reader.currentPage);

        // The search button opens the panel; the word typed there stands on the second page only.
        AppDriver.clickDescribed(window, "Search");
        AppDriver.type(window, "", "zweiter");
        for (int i = 0; i < 200 && (reader.searchHits.isEmpty() || reader.searchRunning.getValue()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, reader.searchHits.size());
        assertEquals(1, reader.searchHits.get(0).pageIndex);

        // The search picks the hit at once: the reader moves to the second page and boxes the word.
        for (int i = 0; i < 400 && view.searchRects.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertEquals(1, reader.currentPage);
        assertEquals(Integer.valueOf(1), view.pageLayout.currentPage(view.getViewport()));
        assertTrue(!view.searchRects.isEmpty());
        assertTrue(AppDriver.screenText(window).contains("1 of 1"));

        // Clearing the field while a search runs ends its progress strip.
        AppDriver.type(window, "", "seite");
        assertTrue(reader.searchRunning.getValue());
        AppDriver.type(window, "", "");
        assertFalse(reader.searchRunning.getValue());
        AppDriver.finish(activity);
    }
}
