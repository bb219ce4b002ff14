package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A library paper fetched for reading: one tapped on the library screen, which DocumentSync fetches
 * behind the paywall and hands to the reader. The tap starts the activity, so it has a class of its
 * own: a second activity in one test class sees no sync. The bulk download is LibraryBulkDownloadTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadTest extends SignedInTest {
    @Test
    public void tappedPaperDownloadsBehindThePaywall() throws Exception {
        String free = addPaper("{\"title\":\"Free Paper\",\"year\":1950}", "free.pdf", ReaderOpenTest.pdf("Free"));

        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Free Paper");
        // Unpaid, a paper not yet fetched stays behind the paywall: no reader opens.
        AppDriver.click(window, "Free Paper");
        AppDriver.waitFor(window, "");
        assertEquals(null, AppDriver.find(window, MarginStripView.class));

        // A paper the free allowance has already fetched opens unpaid.
        app.getSharedPreferences("purchase_allowance", 0).edit()
                .putString("scholar.purchase.freeFetchedDocumentIDs", "[\"" + free + "\"]").commit();
        AppDriver.click(window, "Free Paper");
        MarginStripView reader = null;
        for (int i = 0; i < 400 && (reader == null || reader.pageLayout == null); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = AppDriver.find(window, MarginStripView.class);
        }
        assertEquals(1, reader.pageLayout.holder.size());

        AppDriver.finish(controller);
    }
}
