/*
 * Sets up own-key German translation as the export test does, then gives the active network an
 * internet capability before opening a two-page paper and choosing Share translations from the
 * export menu. Once the confirmation text appears, the test asks the reference server for the
 * document's files through AccountStore, using the id addIdealTheory returned, and expects a
 * translation JSON file among them.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import servers.TranslationServer;

/**
 * "Share translations" in the reader's export menu runs TranslationShareSync: the paper's passages
 * translated with the own key go to the document's files on the reference server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTranslationShareTest extends SignedInPaidTest {
    @Test
    public void translationsGoToTheSharedCopy() throws Exception {
        TranslationServer translation = new TranslationServer();
        translation.start(0);
        AppSettings.prefs.edit().putString("translationServerUrl", translation.url()).commit();
        AppSettings.readingTranslationTarget.setValue("de");
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new OwnKeySettingsTest.KeyStoreProvider());
        }
        PageRegistry.current.saveKey("sk-test-5e1d");
        PageRegistry.current.setEngine(KeySource.OWN_KEY);
        // Robolectric's ConnectivityManager is given capabilities for its active network that
        // include internet, so any connectivity check made while sharing finds a network it can
        // use.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        String id = addIdealTheory(ReaderOpenTest.pdf("Theory of rings", "The method and the data"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Export notes");
        AppDriver.clickInWindows("Share translations");
        // The wait ends only when the confirmation text is found in one of the windows, which must
        // come before the server's file list is read.
        assertTrue(AppDriver.waitInWindows("Translations shared"));
        // await turns getFiles, which reports through the continuation it is given, into a plain
        // value; toString gives the listing as text.
        String files = AppDriver.await(cont -> new AccountStore(app, null).getFiles(id, cont)).toString();
        // The listing is also the assertion message, so a failure shows what the server held.
        assertTrue(files, files.contains(".acme-translation.json"));
        AppDriver.finish(activity);
        // The server is stopped only after the activity is finished.
        translation.stop();
    }
}
