/*
 * Drives the library drawer, opened from the header menu, on a signed-in account with papers on
 * the server. The first test clicks a tag and checks the list is filtered, then scrolls back and
 * picks the flagged view. It then checks the drawer has closed and that view is shown. The second
 * test creates a collection through the drawer's new-collection dialog. It polls the drawer until
 * the name appears and asks the account store for folders to confirm the server made it.
 * openDrawer must run first in each test: it waits for the library and leaves the drawer scrolled
 * to its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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

/**
 * The library drawer (TaggedLambda 27), opened from the header menu: a tag filters the list, a view
 * closes it; its new-collection row makes a collection on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDrawerTest extends SignedInTest {

    @Test
    public void drawerTagFiltersAndViewCloses() throws Exception {
        // Only this paper carries the algebra tag, so the filter must keep it and drop Saturn
        // Rings.
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921,\"tags\":[\"algebra\"]}");
        server.addDocument(EMAIL, "{\"title\":\"Saturn Rings\",\"year\":1888}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View window = controller.get().getWindow().getDecorView();
            openDrawer(window);
            AppDriver.clickInWindows("algebra");
            AppDriver.settle();
            String text = AppDriver.screenText(window);
            assertTrue(text, text.contains("Ideal Theory"));
            assertFalse(text, text.contains("Saturn Rings"));
            // A negative dy scrolls back up, since openDrawer left the list at its end, so the
            // views rows can be reached.
            scrollDrawer(-5000f);
            AppDriver.clickInWindows(app.getString(R.string.library_view_flagged));
            AppDriver.settle();
            // The tags heading gone from every window shows the drawer closed; the flagged view's
            // label on the library screen shows the view applied.
            assertFalse(AppDriver.textInWindows().contains(app.getString(R.string.library_drawer_tags)));
            assertTrue(AppDriver.screenText(window).contains(app.getString(R.string.library_view_flagged)));
        } finally {
            AppDriver.finish(controller);
        }
    }

    @Test
    public void newCollectionIsMadeOnTheServer() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Saturn Rings\",\"year\":1888}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View window = controller.get().getWindow().getDecorView();
            openDrawer(window);
            AppDriver.clickInWindows(app.getString(R.string.library_drawer_new_collection));
            AppDriver.typeInWindows(app.getString(R.string.library_collection_name), "Rings");
            AppDriver.clickInWindows(app.getString(R.string.library_collection_create));
            // The drawer lists it, at its end, once the server has made it.
            String drawer = "";
            // Creating the collection needs a server round trip. This polls up to 200 rounds of 30
            // ms, scrolling the drawer to its end each round because the new row is added last.
            for (int i = 0; i < 200 && !drawer.contains("Rings"); i++) {
                Thread.sleep(30);
                AppDriver.scrollWindowShowing(app.getString(R.string.library_drawer_new_collection), 5000f);
                drawer = AppDriver.screenText(AppDriver.windowShowing(app.getString(R.string.library_drawer_new_collection)));
            }
            assertTrue(drawer, drawer.contains("Rings"));
            // AppDriver.await turns the callback-based getFolders into a plain result, and the new
            // collection is expected first in the server's folder list.
            java.util.List<?> folders = (java.util.List<?>) AppDriver.await(c -> new AccountStore(app, null).getFolders(null, c));
            assertEquals("Rings", ((FolderEntry) folders.get(0)).getName());
        } finally {
            AppDriver.finish(controller);
        }
    }

    /** Opens the drawer from the header menu once the library shows, and scrolls to its end. */
    private void openDrawer(View window) throws Exception {
        // Saturn Rings is on the server in both tests, so its row marks the library as loaded.
        AppDriver.waitFor(window, "Saturn Rings");
        AppDriver.clickDescribed(window, app.getString(R.string.library_more));
        AppDriver.clickInWindows(app.getString(R.string.library_drawer_views));
        // The drawer's views label showing in some window confirms the drawer opened before
        // scrolling.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.library_drawer_views)));
        // Scrolling to the end puts the rows near the drawer's end, such as the tags and the
        // new-collection row, on screen for the clicks that follow.
        scrollDrawer(5000f);
    }

    /** Scrolls the drawer's list by dy pixels. */
    private void scrollDrawer(float dy) throws Exception {
        // The drawer is found through the window showing its views label, since it is not part of
        // the activity's own view tree.
        AppDriver.scrollWindowShowing(app.getString(R.string.library_drawer_views), dy);
    }
}
