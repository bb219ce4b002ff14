package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import servers.ReferenceServer;

/**
 * A cited work once in the library: its citation card offers the work's DOI link, which opens in
 * the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationLinkTest {
    private static final String EMAIL = "emmy@example.org";

    private ReferenceServer server;
    private DoiServer doiServer;
    private PreprintServer preprintServer;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startSignedIn(EMAIL, "rings", "Emmy", "Noether");
        AppDriver.setPaid(RuntimeEnvironment.getApplication(), true);
        doiServer = new DoiServer();
        doiServer.addWork("10.5555/12345678", "journal-article", "Moderne Algebra", "Mathematische Annalen", 1930,
                List.of("Bartel van der Waerden"));
        doiServer.start(0);
        preprintServer = new PreprintServer();
        preprintServer.start(0);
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
        server.stop();
        doiServer.stop();
        preprintServer.stop();
    }

    @Test
    public void doiLinkOpens() throws Exception {
        String id = server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        server.addFile(EMAIL, id, "ideal.pdf", ReaderOpenTest.pdf("10.5555/12345678 Algebra"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Search for this citation");
        assertTrue(AppDriver.waitInWindows("Add"));
        AppDriver.clickInWindows("Add");
        assertTrue(AppDriver.waitInWindows("https://doi.org/10.5555/12345678"));
        AppDriver.clickInWindows("https://doi.org/10.5555/12345678");
        Intent opened = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://doi.org/10.5555/12345678", opened.getDataString());
        AppDriver.finish(activity);
    }
}
