/*
 * Adds two papers to the test server and opens the library, where the list first shows them in
 * title order. It then picks year sort from the header's more menu. The checks are that the newer
 * paper now comes first and that the menu has closed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The library list's order, chosen in the header menu. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySortTest extends SignedInTest {
    @Test
    public void headerMenuSortsByYear() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Abstract Algebra\",\"year\":1888}");
        server.addDocument(EMAIL, "{\"title\":\"Zeta Functions\",\"year\":1921}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        // Once Zeta Functions shows, the screen text is read and the two titles are compared by
        // position.
        AppDriver.waitFor(window, "Zeta Functions");
        String text = AppDriver.screenText(window);
        // This check relies on both titles being in the text, since indexOf gives -1 for a missing
        // one.
        assertTrue(text, text.indexOf("Abstract Algebra") < text.indexOf("Zeta Functions"));

        // Year sorts the newest first, and the choice closes the menu.
        AppDriver.clickDescribed(window, app.getString(R.string.library_more));
        AppDriver.clickInWindows(app.getString(R.string.library_sort_year));
        text = AppDriver.screenText(window);
        // Zeta Functions (1921) now comes before Abstract Algebra (1888).
        assertTrue(text, text.indexOf("Zeta Functions") < text.indexOf("Abstract Algebra"));
        // The title sort entry no longer showing in any window is how the closed menu is detected.
        assertFalse(AppDriver.textInWindows().contains(app.getString(R.string.library_sort_title)));
        AppDriver.finish(controller);
    }
}
