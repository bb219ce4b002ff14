package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import servers.FamilyCatalogServer;

/**
 * The family catalog as the app fetches it at start for a signed-in Pro reader, from the catalog server's stand-in: once the
 * reader has been opened often enough, the library shows the notice of the app the catalog adds,
 * its button opens the app's Google Play page, and Close puts the notice away.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyNoticeTest {

    @Test
    public void catalogAppIsPromotedInTheLibrary() throws Exception {
        servers.ReferenceServer library = AppDriver.startSignedIn("reader@example.org", "reader", "Ada", "Reader");
        FamilyCatalogServer server = new FamilyCatalogServer();
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The bottom slot goes to the trial offer while the reader has no Pro; notices need it free.
        AppDriver.setPaid(app, true);
        AppSettings.prefs.edit().putString("familyCatalogUrl", server.catalogUrl()).commit();
        // The reader was opened 3 times before: the demo app's rule threshold.
        app.getSharedPreferences("bradania_prefs", 0).edit().putInt("count.reader.opened", 3).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        try {
            String shown = AppDriver.waitFor(window, "Paper Atlas");
            assertTrue(shown, shown.contains("Paper Atlas"));
            assertTrue(shown.contains("Maps of the papers that cite yours"));
            AppDriver.click(window, "Get it on Google Play");
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.bradania.atlas", store.getData().toString());
            AppDriver.clickDescribed(window, "Close");
            assertFalse(AppDriver.waitFor(window, "").contains("Paper Atlas"));
        } finally {
            AppDriver.finish(controller);
            server.stop();
            library.stop();
        }
    }
}
