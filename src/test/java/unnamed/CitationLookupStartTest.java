/*
 * Drives Search for this citation on a paper whose first word is a DOI. search() adds the paper,
 * opens it in the reader, selects that word and presses the button. It returns the activity for
 * the test to finish. One test puts a work with the DOI into the account's catalog on the test
 * server and expects its title. The other stores port 9 on the loopback address as the DOI server
 * and expects "not found".
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Search for this citation runs its lookup on a SyncController2, whose dispatcher opens the card:
 * a DOI that the account's catalog knows is found there (LookupContinuation kind 0), one that no
 * server knows shows "not found".
 */
@RunWith(RobolectricTestRunner.class)
public class CitationLookupStartTest extends SignedInPaidTest {

    /**
     * The caller owns the returned activity and must finish it.
     */
    private ActivityController<MainActivity> search(String doi) throws Exception {
        addIdealTheory(ReaderOpenTest.pdf(doi + " Algebra"));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());
        AppDriver.clickInWindows("Search for this citation");
        return activity;
    }

    @Test
    public void citedDoiIsFoundInTheAccountCatalog() throws Exception {
        server.addCatalogDocument("{\"title\":\"Abstrakter Aufbau der Idealtheorie\",\"year\":1927,"
                + "\"identifiers\":{\"doi\":\"10.5555/87654321\"}}");
        ActivityController<MainActivity> activity = search("10.5555/87654321");
        assertTrue(AppDriver.waitInWindows("Abstrakter Aufbau der Idealtheorie"));
        AppDriver.finish(activity);
    }

    @Test
    public void unknownDoiIsNotFound() throws Exception {
        // The DOI server setting is replaced before the search, so the lookup cannot get the work
        // from the test's DOI server.
        AppSettings.prefs.edit().putString("doiServerUrl", "http://127.0.0.1:9").commit();
        ActivityController<MainActivity> activity = search("10.5555/11111111");
        assertTrue(AppDriver.waitInWindows("10.5555/11111111 not found"));
        AppDriver.finish(activity);
    }
}
