/*
 * Drives the whole app under Robolectric. A two-page paper is added and opened in the reader, and
 * reading mode is entered at page index 0. The reading-mode list is scrolled far past its first
 * block until the second page's text appears. Reading mode is then left, and the reader must stand
 * on page index 1. The same controller from OpenDocuments is read before and after reading mode,
 * so the asserts see the page that reading mode handed back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The reader's page follows reading mode's list: scrolled to the second page's text, reading mode leaves on page 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModePageFollowTest extends SignedInPaidTest {
    @Test
    public void readerFollowsTheListsTopBlock() throws Exception {
        addIdealTheory(ReaderReadingModeTest.pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, ReaderReadingModeTest.FIRST);
        assertEquals(0, reader.currentPage());
        // The distance is far larger than the list, so the scroll ends at the list's last block
        // rather than at a measured spot.
        AppDriver.scrollWindowShowing(ReaderReadingModeTest.FIRST, 100000f);
        AppDriver.waitFor(window, ReaderReadingModeTest.SECOND);
        // Polls up to 100 times, 30 ms apart (about 3 s), because the reader's page index may
        // change only after the scroll settles. The loop ends early once the page reads 1.
        for (int i = 0; i < 100 && reader.currentPage() != 1; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }

        AppDriver.clickDescribed(window, "Exit reading mode");
        // The reader's page view being found again marks that reading mode is gone. Asserting
        // before then would race the switch back.
        for (int i = 0; i < 100 && AppDriver.find(window, MarginStripView.class) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(reader.isReadingMode());
        assertEquals(1, reader.currentPage());
        AppDriver.finish(activity);
    }
}
