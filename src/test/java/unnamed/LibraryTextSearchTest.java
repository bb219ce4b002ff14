package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's search across papers (the header's cross-search button): a word of a paper's
 * second page lists that page, which a tap opens in the reader as the library's paper; a query with no usable term finds
 * nothing; a paper whose file has gone lists no hit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTextSearchTest extends SignedInPaidTest {
    @Test
    public void aHitOpensItsPage() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen", "Zweiter Teil"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AnnotationController first = AppDriver.openLoaded(window, "Ideal Theory");
        String hit = first.documentFile.getName() + ", page 2";
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");

        String title = app.getString(R.string.library_text_search_title);
        AppDriver.clickDescribed(window, title);
        AppDriver.typeInWindows("\"\"");
        AppDriver.click(AppDriver.windowShowing(title), "Search");
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.library_text_search_none)));

        AppDriver.typeInWindows("Zweiter");
        AppDriver.click(AppDriver.windowShowing(title), "Search");
        assertTrue(AppDriver.waitInWindows(hit));
        AppDriver.clickInWindows(hit);
        AnnotationController reader = first;
        for (int i = 0; i < 400 && (reader == first || !reader.isLoaded || reader.currentPage != 1); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertEquals(first.documentFile, reader.documentFile);
        assertEquals(1, reader.currentPage);
        // It opens as the library's paper.
        assertEquals(first.syncContext.documentId, reader.syncContext.documentId);

        // A file that has gone leaves no hit behind that would fail to open.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        assertTrue(first.documentFile.delete());
        AppDriver.clickDescribed(window, title);
        AppDriver.typeInWindows("Zweiter");
        AppDriver.click(AppDriver.windowShowing(title), "Search");
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.library_text_search_none)));
        AppDriver.finish(activity);
    }
}
