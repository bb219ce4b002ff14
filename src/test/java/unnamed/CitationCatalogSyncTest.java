/*
 * Checks that the citation catalog is pulled and pushed around a citation search. A DOI server
 * with one work and a catalog server are started and stored in the app's settings, and the network
 * is marked as having internet. An entry keyed "elsewhere" is put into the paper's catalog before
 * the activity starts. Searching the cited DOI must pull that entry into the paper's citation
 * library; pressing Add must then push the found DOI to the catalog. The last check fixes the
 * exact requests the catalog saw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.bradania.mendeley.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import servers.CatalogServer;
import servers.DoiServer;

/**
 * The paper's citation catalog syncs from the reader: Search for this citation pulls the catalog
 * into the paper's citation library, and Add pushes the added work to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationCatalogSyncTest extends SignedInPaidTest {
    @Test
    public void citationSearchPullsAndAddPushes() throws Exception {
        DoiServer doiServer = new DoiServer();
        doiServer.addWork("10.5555/12345678", "journal-article", "Moderne Algebra", "Mathematische Annalen", 1930,
                List.of("Bartel van der Waerden"));
        doiServer.start(0);
        CatalogServer catalog = new CatalogServer();
        catalog.start(0);
        AppSettings.prefs.edit().putString("doiServerUrl", doiServer.url()).commit();
        // The catalog server's URL goes into the separate "catalog_sync" preferences, not into
        // AppSettings.
        app.getSharedPreferences("catalog_sync", 0).edit().putString("server_url", catalog.url()).commit();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The shadowed active network reports the internet capability before the activity is
        // built.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The DOI is the first word of the PDF text, so selectFirstWord below selects it.
        String id = addIdealTheory(ReaderOpenTest.pdf("10.5555/12345678 Algebra"));
        // Another device of the account has cited a work in this paper's catalog.
        catalog.addEntry(id, Accounts.activeId(), "elsewhere", "10.1000/other");
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        MarginStripView view = AppDriver.openInReader(activity.get().getWindow().getDecorView(), "Ideal Theory");
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());

        assertTrue(AppDriver.waitInWindows("Search for this citation"));
        AppDriver.clickInWindows("Search for this citation");
        assertTrue(AppDriver.waitInWindows("Moderne Algebra"));
        // The pull completes in the background; this waits at most 200 rounds of 30 ms, about six
        // seconds, before asserting.
        for (int i = 0; i < 200 && !CitationLibraries.INSTANCE.of(id).entryMap().containsKey("elsewhere"); i++) {
            Thread.sleep(30);
        }
        assertTrue(CitationLibraries.INSTANCE.of(id).entryMap().containsKey("elsewhere"));
        AppDriver.clickInWindows("Add");
        assertTrue(AppDriver.waitInWindows("My library"));
        // The same bounded wait, this time for the added work's DOI to reach the catalog server.
        for (int i = 0; i < 200 && !catalog.entries(id).containsValue("10.5555/12345678"); i++) {
            Thread.sleep(30);
        }
        assertTrue(catalog.entries(id).containsValue("10.5555/12345678"));
        // Comparing whole lists also fixes the order, one GET then one POST, and that no other
        // request reached the catalog.
        assertEquals(List.of("GET /catalogs/" + id + "/entries", "POST /catalogs/" + id + "/entries"), catalog.requests());
        AppDriver.finish(activity);
        catalog.stop();
        doiServer.stop();
    }
}
