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

/** The library drawer (TaggedLambda 27), opened from the header menu: a tag filters the list, a view closes it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDrawerTest extends SignedInTest {

    @Test
    public void drawerTagFiltersAndViewCloses() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921,\"tags\":[\"algebra\"]}");
        server.addDocument(EMAIL, "{\"title\":\"Saturn Rings\",\"year\":1888}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View window = controller.get().getWindow().getDecorView();
            AppDriver.waitFor(window, "Saturn Rings");
            AppDriver.clickDescribed(window, app.getString(R.string.library_more));
            AppDriver.clickInWindows(app.getString(R.string.library_drawer_views));
            assertTrue(AppDriver.waitInWindows(app.getString(R.string.library_drawer_views)));
            scrollDrawer(5000f);
            AppDriver.clickInWindows("algebra");
            AppDriver.settle();
            String text = AppDriver.screenText(window);
            assertTrue(text, text.contains("Ideal Theory"));
            assertFalse(text, text.contains("Saturn Rings"));
            scrollDrawer(-5000f);
            AppDriver.clickInWindows(app.getString(R.string.library_view_flagged));
            AppDriver.settle();
            assertFalse(AppDriver.textInWindows().contains(app.getString(R.string.library_drawer_tags)));
            assertTrue(AppDriver.screenText(window).contains(app.getString(R.string.library_view_flagged)));
        } finally {
            AppDriver.finish(controller);
        }
    }

    /** Scrolls the drawer's list by dy pixels. */
    private void scrollDrawer(float dy) throws Exception {
        AppDriver.scrollWindowShowing(app.getString(R.string.library_drawer_views), dy);
    }
}
