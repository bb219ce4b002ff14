/*
 * Checks through the UI that reading mode opens at the reader's current page. The paper comes from
 * ReaderReadingModeTest.pdf. After a swipe moves the reader to page index 1, entering reading mode
 * must show that page's text and not the first page's opening sentence.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Reading mode opens at the page that the reader stands on: after a swipe to the second page, its paragraph shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModePlaceTest extends SignedInPaidTest {
    @Test
    public void readingModeOpensAtTheReadersPage() throws Exception {
        addIdealTheory(ReaderReadingModeTest.pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        // The target is zero-based, so 1 is the second page.
        AppDriver.swipeToPage(window, view, reader, 1);

        AppDriver.clickDescribed(window, "Reading mode");
        // waitFor hands back the screen text from the moment SECOND appears, so both asserts check
        // that one snapshot.
        String shown = AppDriver.waitFor(window, ReaderReadingModeTest.SECOND);
        assertTrue(shown, shown.contains("2 Zerlegung"));
        assertFalse(shown, shown.contains(ReaderReadingModeTest.FIRST));
        AppDriver.finish(activity);
    }
}
