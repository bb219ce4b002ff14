/*
 * Checks citation lookup from the reader against local DOI and preprint servers. setUp starts both
 * servers with one work each, stores their URLs and marks the network as connected; tearDown stops
 * them. Each test adds a paper whose first word is a citation, selects it and presses Search for
 * this citation. It then waits for the card's title and author line, presses Add and checks that
 * the account's documents on the test server hold the title. The DOI test also follows the card's
 * DOI link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import servers.DoiServer;
import servers.PreprintServer;

/**
 * A DOI cited in a paper, found from the reader: a long press on it offers Search for this
 * citation, the card shows the work the DOI server knows, Add puts it into the library, and then
 * the card's DOI link opens in the browser. An arXiv DOI is looked up on the preprint server.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationSearchTest extends SignedInPaidTest {
    /**
     * Both servers are created fresh for each test in setUp and stopped in tearDown.
     */
    private DoiServer doiServer;
    private PreprintServer preprintServer;

    /**
     * Runs before each test, so both servers and settings are ready before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        doiServer = new DoiServer();
        doiServer.addWork("10.5555/12345678", "journal-article", "Moderne Algebra", "Mathematische Annalen", 1930,
                List.of("Bartel van der Waerden"));
        doiServer.start(0);
        preprintServer = new PreprintServer();
        // The entry's id 2101.00001 is the one the second test cites as 10.48550/arXiv.2101.00001.
        preprintServer.addEntry("2101.00001", "Idealtheorie in Ringbereichen", List.of("Emmy Noether"), "1921-01-01", null);
        preprintServer.start(0);
        // Both URLs are stored in a single commit.
        AppSettings.prefs.edit().putString("doiServerUrl", doiServer.url())
                .putString("preprintServerUrl", preprintServer.url()).commit();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        doiServer.stop();
        preprintServer.stop();
    }

    @Test
    public void citedDoiIsFoundAndAdded() throws Exception {
        // The DOI ends a sentence: its full stop is not part of it.
        String id = addIdealTheory(ReaderOpenTest.pdf("10.5555/12345678. Algebra"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        // The controller of the paper just opened, whose first word is then selected.
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);

        assertTrue(AppDriver.waitInWindows("Search for this citation"));
        AppDriver.clickInWindows("Search for this citation");
        assertTrue(AppDriver.waitInWindows("Moderne Algebra"));
        // The card shows the author and year joined by a middle dot.
        assertTrue(AppDriver.waitInWindows("Bartel van der Waerden · 1930"));
        AppDriver.clickInWindows("Add");
        assertTrue(AppDriver.waitInWindows("My library"));
        boolean added = false;
        // The work counts as added if any of the account's documents on the server contains its
        // title.
        for (String json : server.documentJson(EMAIL)) {
            added |= json.contains("Moderne Algebra");
        }
        assertTrue(added);

        // Once in the library, the card links the work's DOI, which opens in the browser.
        assertTrue(AppDriver.waitInWindows("https://doi.org/10.5555/12345678"));
        // The link only appears once the work is in the library, which the wait above confirms.
        AppDriver.clickInWindows("https://doi.org/10.5555/12345678");
        // Robolectric records the intent the activity started; the click must produce a VIEW
        // intent for the DOI URL.
        android.content.Intent opened = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://doi.org/10.5555/12345678", opened.getDataString());
        AppDriver.finish(activity);
    }

    @Test
    public void citedArxivIdIsFoundOnPreprintServerAndAdded() throws Exception {
        // The DOI has arXiv form, so the work is found on the preprint server, which alone holds
        // it.
        addIdealTheory(ReaderOpenTest.pdf("10.48550/arXiv.2101.00001 Algebra"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());

        assertTrue(AppDriver.waitInWindows("Search for this citation"));
        AppDriver.clickInWindows("Search for this citation");
        assertTrue(AppDriver.waitInWindows("Idealtheorie in Ringbereichen"));
        assertTrue(AppDriver.waitInWindows("Emmy Noether · 1921"));
        AppDriver.clickInWindows("Add");
        assertTrue(AppDriver.waitInWindows("My library"));
        // The same check as the first test, here for the preprint's title.
        boolean added = false;
        for (String json : server.documentJson(EMAIL)) {
            added |= json.contains("Idealtheorie in Ringbereichen");
        }
        assertTrue(added);
        AppDriver.finish(activity);
    }
}
