/*
 * Checks that folding a parent folder in the library drawer hides its child folder, and that the
 * fold survives destroying the activity and building a new one. The test seeds the test server
 * with a Physics folder, an Optics folder under it and one paper. It then calls openDrawer twice,
 * each time on a newly built MainActivity. openDrawer waits for the paper's title before opening
 * the drawer from the more menu and scrolling it until Physics shows.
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

/** A folder folded in the library drawer hides its subfolders, and stays folded when the library opens again. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFolderFoldTest extends SignedInTest {

    @Test
    public void foldedFolderStaysFolded() throws Exception {
        // The returned id of Physics becomes the parent of Optics, and null makes Physics a
        // top-level folder.
        String physics = server.addFolder(EMAIL, "Physics", null);
        server.addFolder(EMAIL, "Optics", physics);
        // openDrawer waits on this title before touching the menu, so every drawer opening here
        // needs this document in the library.
        server.addDocument(EMAIL, "{\"title\":\"Saturn Rings\",\"year\":1888}");
        ActivityController<MainActivity> controller = openDrawer();
        try {
            assertTrue(AppDriver.waitInWindows("Optics"));
            // Clicking this glyph folds Physics, the only folder here with a child.
            AppDriver.clickInWindows("\u25BE");
            assertFalse(AppDriver.textInWindows(), AppDriver.textInWindows().contains("Optics"));
        } finally {
            // Closed without AppDriver.finish, which lets frames run unpaused for the next screen.
            controller.pause().stop().destroy();
        }
        // A new activity is built for the second look, so the checks below pass only if the fold
        // outlives the first activity.
        controller = openDrawer();
        try {
            // After reopening, the drawer shows a different glyph from the one clicked. Waiting
            // for it makes sure the drawer is drawn before Optics is checked to be absent.
            assertTrue(AppDriver.waitInWindows("\u25B8"));
            assertFalse(AppDriver.textInWindows(), AppDriver.textInWindows().contains("Optics"));
        } finally {
            AppDriver.finish(controller);
        }
    }

    /** Opens the library and its drawer, once the folders are in. */
    private ActivityController<MainActivity> openDrawer() throws Exception {
        // setup takes the activity through create, start and resume, so the library starts loading
        // as soon as this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Saturn Rings");
        AppDriver.clickDescribed(window, app.getString(R.string.library_more));
        AppDriver.clickInWindows(app.getString(R.string.library_drawer_views));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.library_drawer_views)));
        // Scrolling the window that shows the views heading brings the folder entries into reach
        // before Physics is waited for.
        AppDriver.scrollWindowShowing(app.getString(R.string.library_drawer_views), 1000f);
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("Physics"));
        return controller;
    }
}
