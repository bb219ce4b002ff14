package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.webdav.ErrorMapper;
import com.bradania.mendeley.webdav.WebDavClient;
import com.bradania.mendeley.webdav.WebDavFetcher;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import servers.WebDavServer;

/**
 * The WebDAV jobs against apache2 with mod_dav: the library's menu opens the WebDAV screen, which
 * asks for the server first; the server is added and verified, its folder browsed and a PDF opened
 * in the reader, again from the cache when the server is gone; PDFs added from it are uploaded to the
 * library, and the folder last listed is the server's. The failures are classified as the screen
 * shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebDavTest extends SignedInPaidTest {
    private WebDavServer dav;

    @Before
    public void setUp() throws Exception {
        dav = new WebDavServer();
        dav.start();
    }

    @After
    public void tearDown() {
        dav.stop();
    }

    @Test
    public void addServerBrowseAndOpenPdf() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "");
        openFromWebDav(window, "Open from WebDAV");

        // No server is stored yet: the setup form shows. A wrong password is told as such.
        AppDriver.waitFor(window, "WebDAV server");
        clickExact(window, "HTTP");
        AppDriver.type(window, "Server address", dav.hostPort() + "/basic/");
        AppDriver.type(window, "User name", WebDavServer.USER);
        AppDriver.type(window, "Password", "wrong");
        AppDriver.click(window, "Save and check");
        assertTrue(AppDriver.waitFor(window, "wrong").contains("The user name or password is wrong."));
        // A folder that the server does not hold is told as such.
        AppDriver.type(window, "Server address", dav.hostPort() + "/basic/Missing/");
        AppDriver.type(window, "Password", WebDavServer.PASSWORD);
        AppDriver.click(window, "Save and check");
        assertTrue(AppDriver.waitFor(window, "is not on the server").contains("is not on the server."));
        AppDriver.type(window, "Server address", dav.hostPort() + "/basic/");
        AppDriver.click(window, "Save and check");
        assertTrue(AppDriver.waitFor(window, "Connected").contains("Connected (Local network)"));
        AppDriver.click(window, "Done");

        // The WebDAV screen lists the server's folders; Papers lists its PDFs.
        openFromWebDav(window, "Open from WebDAV");
        String folders = AppDriver.waitFor(window, "Papers");
        assertTrue(folders, folders.contains("Archive"));
        AppDriver.click(window, "Papers");
        String listing = AppDriver.waitFor(window, "Ideal Theory.pdf");
        assertTrue(listing, listing.contains("Attention Is All You Need.pdf"));

        // A file that is not a PDF is refused with its reason.
        AppDriver.click(window, "broken.pdf");
        String refused = AppDriver.waitFor(window, "not a PDF");
        assertTrue(refused, refused.contains("The file is not a PDF."));

        // A PDF opens in the reader, its page drawn.
        AppDriver.click(window, "Ideal Theory.pdf");
        assertNotNull(AppDriver.waitForPage(window));
        File cached = new File(app.getCacheDir(), "webdav");
        assertTrue(new File(cached, "index.json").isFile());

        // Back returns to the library; the WebDAV screen opens on the folder last listed, and with
        // the server gone, the PDF opens again from the cache.
        // (A paid reader opens with the pen armed, which the first back disarms.)
        for (int i = 0; i < 3 && AppDriver.find(window, MarginStripView.class) != null; i++) {
            activity.get().getOnBackPressedDispatcher().onBackPressed();
            for (int j = 0; j < 30 && AppDriver.find(window, MarginStripView.class) != null; j++) {
                AppDriver.settle();
            }
        }
        openFromWebDav(window, "Open from WebDAV");
        String again = AppDriver.waitFor(window, "Ideal Theory.pdf");
        assertTrue(again, again.contains("Ideal Theory.pdf"));
        dav.stop();
        AppDriver.click(window, "Ideal Theory.pdf");
        assertNotNull(AppDriver.waitForPage(window));
        AppDriver.finish(activity);
    }

    @Test
    public void addedPdfsUploadToTheLibrary() throws Exception {
        WebDavCredentials credentials = WebDavCredentials.of(app, Accounts.activeId());
        credentials.preferences.edit().putString("scheme", "http").putString("url", server("http", dav.hostPort() + "/basic/").path)
                .putString("username", WebDavServer.USER).commit();
        AccountPrefs.saveSecret(credentials.key.name(), WebDavServer.PASSWORD);
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "");
        openFromWebDav(window, "Add PDFs from WebDAV");
        AppDriver.waitFor(window, "Papers");
        AppDriver.click(window, "Papers");
        AppDriver.waitFor(window, "Ideal Theory.pdf");
        AppDriver.click(window, "Ideal Theory.pdf");
        // A pick stays picked when its folder is listed again, where a tap unpicks it.
        AppDriver.click(window, "basic");
        AppDriver.waitFor(window, "Archive");
        AppDriver.click(window, "Papers");
        AppDriver.waitFor(window, "Ideal Theory.pdf");
        AppDriver.click(window, "Ideal Theory.pdf");
        assertTrue(AppDriver.waitFor(window, "Add 0").contains("Add 0"));
        AppDriver.click(window, "Ideal Theory.pdf");
        AppDriver.click(window, "Add 1");
        // The PDF picked on the server is uploaded as one picked on the device, under its name, and
        // its confirm shows.
        assertTrue(AppDriver.waitInWindows("Authors"));
        String confirm = AppDriver.textInWindows();
        assertTrue(confirm, confirm.contains("Ideal Theory") && !confirm.contains("webdav-"));
        assertEquals(1, server.documentJson(EMAIL).size());

        // The folder last listed is kept with the account's server: the WebDAV screen opens on it,
        // and another server saved in its settings opens at its top.
        openFromWebDav(window, "Open from WebDAV");
        AppDriver.waitFor(window, "Ideal Theory.pdf");
        AppDriver.clickDescribed(window, "Server settings");
        AppDriver.waitFor(window, "WebDAV server");
        AppDriver.type(window, "Server address", dav.hostPort().replace("127.0.0.1", "localhost") + "/basic/");
        AppDriver.type(window, "Password", WebDavServer.PASSWORD);
        AppDriver.click(window, "Save and check");
        AppDriver.waitFor(window, "Connected");
        AppDriver.click(window, "Done");
        String top = AppDriver.waitFor(window, "Archive");
        assertTrue(top, top.contains("Papers") && !top.contains("Ideal Theory.pdf"));

        // A PDF that can't be fetched closes the screen, and the library tells why.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        openFromWebDav(window, "Add PDFs from WebDAV");
        AppDriver.waitFor(window, "Papers");
        AppDriver.click(window, "Papers");
        AppDriver.waitFor(window, "Attention Is All You Need.pdf");
        AppDriver.click(window, "Attention Is All You Need.pdf");
        dav.stop();
        AppDriver.click(window, "Add 1");
        assertTrue(AppDriver.waitFor(window, "can't be reached").contains("localhost can't be reached."));
        AppDriver.finish(activity);
    }

    @Test
    public void failuresAreClassified() throws Exception {
        WebDavCredentials credentials = WebDavCredentials.of(app, Accounts.activeId());
        credentials.preferences.edit().putString("username", WebDavServer.USER).commit();
        AccountPrefs.saveSecret(credentials.key.name(), WebDavServer.PASSWORD);
        ServerUrl basic = server("http", dav.hostPort() + "/basic");
        WebDavClient client = new WebDavClient(basic, credentials);

        // Basic and Digest authentication both list the folder.
        Multistatus root = (Multistatus) AppDriver.await(c -> client.propfind(basic.url, 1, Multistatus.LISTING_PROPS, c));
        assertEquals(3, root.entries.size());
        ServerUrl digest = server("http", dav.hostPort() + "/digest");
        Multistatus papers = (Multistatus) AppDriver.await(c -> new WebDavClient(digest, credentials)
                .propfind(url(digest, "Papers/"), 1, Multistatus.LISTING_PROPS, c));
        assertEquals(4, papers.entries.size());

        assertEquals(WebDavError.NOT_FOUND, failure(basic, credentials, url(basic, "Missing/")).reason);
        ServerUrl busy = server("http", dav.hostPort() + "/busy");
        assertEquals(WebDavError.RATE_LIMITED, failure(busy, credentials, busy.url).reason);
        Exception throttled = null;
        try {
            AppDriver.await(c -> new WebDavClient(busy, credentials).propfind(busy.url, 1, Multistatus.LISTING_PROPS, c));
        } catch (Exception e) {
            throttled = e;
        }
        // The 503's Retry-After of 120 seconds is the wait.
        assertEquals("rate_limited (120000 ms)", throttled.getMessage());
        // The http port answers no TLS handshake; a closed port is unreachable.
        ServerUrl tls = server("https", dav.hostPort() + "/basic");
        assertEquals(WebDavError.TLS, failure(tls, credentials, tls.url).reason);
        String host = dav.hostPort().replaceAll(":\\d+$", "");
        ServerUrl refused = server("http", host + ":1/basic");
        Failure2 unreachable = failure(refused, credentials, refused.url);
        assertEquals(WebDavError.UNREACHABLE, unreachable.reason);
        assertEquals(host + " can't be reached.", WebDavViews.g(app.getResources(), unreachable, refused, refused.url));

        // A PDF that is not one, and a wrong password.
        WebDavFetcher fetcher = new WebDavFetcher(client, new CacheIndex(new File(app.getCacheDir(), "t/index.json")),
                new File(app.getCacheDir(), "t"), new File(app.getCacheDir(), "t-tmp"), file -> file);
        Exception notPdf = null;
        try {
            AppDriver.await(c -> fetcher.storeFile(new RemoteFile("broken.pdf", url(basic, "Papers/broken.pdf"), null, null, null), c));
        } catch (Exception e) {
            notPdf = e;
        }
        assertEquals(WebDavError.NOT_PDF, ErrorMapper.categorizeDownload(notPdf).reason);
        AccountPrefs.saveSecret(credentials.key.name(), "wrong");
        Failure2 auth = failure(basic, credentials, basic.url);
        assertEquals(WebDavError.AUTH, auth.reason);
        assertEquals("The user name or password is wrong.", WebDavViews.g(app.getResources(), auth, basic, basic.url));
    }

    /** The server the setup form makes of scheme and the typed address. */
    private static ServerUrl server(String scheme, String typed) {
        return ((ValidUrl) UrlParser.parse(scheme.equals("http") ? WebDavScheme.HTTP : WebDavScheme.HTTPS, typed)).server;
    }

    private static HttpUrl url(ServerUrl server, String relative) {
        return new HttpUrl(server.url.url.resolve(relative));
    }

    /** The failure the WebDAV browser of server shows for listing url, as ErrorMapper classifies it. */
    private static Failure2 failure(ServerUrl server, WebDavCredentials credentials, HttpUrl url) throws Exception {
        WebDavBrowser browser = new WebDavBrowser(server, new WebDavClient(server, credentials), credentials);
        AppDriver.await(c -> browser.navigateTo(url, c));
        return ((ListingState.Failed) browser.listingState.getValue()).getError();
    }

    /** Opens the library's menu and picks item ("Open from WebDAV" or "Add PDFs from WebDAV") in it. */
    private static void openFromWebDav(View window, String item) throws Exception {
        AppDriver.settle();
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode more = AppDriver.findDescribed(root.getSemanticsOwner().getRootSemanticsNode(), "More options");
        assertNotNull("the library's menu button", more);
        ((kotlin.jvm.functions.Function0<?>) more.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
        for (View popup : windows()) {
            if (popup != window && AppDriver.screenText(popup).contains(item)) {
                AppDriver.click(popup, item);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no menu shows " + item);
    }

    /** The root views of the app's windows, popups among them. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<>((List<View>) views.get(instance));
    }

    /** Clicks the Compose control whose text is label, no more. */
    private static void clickExact(View window, String label) {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = exact(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull("a control shows " + label, node);
        ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
    }

    private static SemanticsNode exact(SemanticsNode node, String label) {
        return AppDriver.first(node, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && AppDriver.textOf(n).trim().equals(label));
    }
}
