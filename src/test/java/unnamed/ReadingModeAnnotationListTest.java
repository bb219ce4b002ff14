/*
 * Opens the reading-mode paper, switches to reading mode, brings the second block on screen by
 * searching for a word in it, and highlights that block with a press and the Highlight button. It
 * then opens the annotations list and taps the listed entry. The tap must bring the page view
 * back: the loop polls until a MarginStripView can be found again, and the reader must then be out
 * of reading mode and on the second page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading mode's bottom bar lists the paper's annotations: a word highlighted on the second page is
 * listed, and a tap on it leaves reading mode with the reader on that page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeAnnotationListTest extends SignedInPaidTest {
    @Test
    public void listedAnnotationOpensItsPage() throws Exception {
        addIdealTheory(ReaderReadingModeTest.pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.clickDescribed(window, "Pen");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, ReaderReadingModeTest.FIRST);
        AppDriver.clickDescribed(window, "Search in this paper");
        AppDriver.type(window, "", "prime");
        // Waiting for the second block's text keeps the press below from running before the search
        // has brought that block into view.
        AppDriver.waitFor(window, ReaderReadingModeTest.SECOND);
        ReadingModeHighlightTest.press(window, ReaderReadingModeTest.SECOND, 30);
        AppDriver.clickDescribed(window, "Highlight");

        AppDriver.clickDescribed(window, "Annotations");
        // The entry is found by the word Every and waited for, so the click does not run before
        // the list shows it.
        AppDriver.waitInWindows("Every");
        AppDriver.clickInWindows("Every");
        // Up to 100 polls of 30 ms for the page view to be found again after the tap.
        for (int i = 0; i < 100 && AppDriver.find(window, MarginStripView.class) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(reader.isReadingMode());
        assertNotNull(AppDriver.find(window, MarginStripView.class));
        // currentPage() counts from zero, so 1 is the second page, where the highlight was made.
        assertEquals(1, reader.currentPage());
        AppDriver.finish(activity);
    }
}
