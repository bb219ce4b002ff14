/*
 * Drives the own-key settings page's "Try the key" button against a local AI server and a server
 * that rejects every request. The preference aiServerUrl is pointed at each server in turn, so
 * both tries go through the same button. Before any key is entered the try reports UNAVAILABLE.
 * Once a key is typed and agreed to, it reports that the key works. Against the rejecting server
 * the same key is reported as REFUSED.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import servers.AiServer;

/**
 * The own-key page's "Try the key" generates text through TextGenerationAdapter at the AI endpoint,
 * and tells an endpoint's refusal of the key as such.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnKeyGenerationTest extends SignedInTest {
    @Test
    public void tryTheKeyShowsTheReply() throws Exception {
        // The JVM has no AndroidKeyStore provider, and the own key cannot be stored without one;
        // it is added only once per JVM.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new OwnKeySettingsTest.KeyStoreProvider());
        }
        AiServer ai = new AiServer();
        // Port 0 lets the server take any free port; url() then gives the address it actually got.
        ai.start(0);
        AppSettings.prefs.edit().putString("aiServerUrl", ai.url()).commit();
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Nuclear Fission", "Use your own AI key");
        String tryKey = app.getString(R.string.settings_own_key_try);
        AppDriver.clickInWindows(tryKey);
        // No key has been entered yet, so the try cannot run at all.
        assertTrue(AppDriver.waitInWindows("UNAVAILABLE"));
        AppDriver.clickInWindows("API key");
        AppDriver.typeInWindows("sk-test-7f3a9c21");
        AppDriver.clickInWindows("Agree");
        AppDriver.clickInWindows(tryKey);
        assertTrue(AppDriver.waitInWindows("This key works."));

        // An endpoint that refuses the key is told as a refusal.
        com.sun.net.httpserver.HttpServer refusing = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            // A 401 with length -1 sends no body, which is what the app must treat as a refused
            // key.
            ex.sendResponseHeaders(401, -1);
            ex.close();
        });
        refusing.start();
        // The same key is now sent to the rejecting server by changing only the endpoint
        // preference.
        AppSettings.prefs.edit().putString("aiServerUrl", "http://127.0.0.1:" + refusing.getAddress().getPort()).commit();
        AppDriver.clickInWindows(tryKey);
        assertTrue(AppDriver.waitInWindows("REFUSED"));
        AppDriver.finish(activity);
        refusing.stop(0);
        ai.stop();
    }
}
