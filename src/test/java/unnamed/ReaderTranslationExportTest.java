/*
 * Points the app at a local translation server, chooses German as the target, and saves an own key
 * with the own-key engine, all before the activity is built. It then adds a two-page paper, opens
 * it, and picks Export translations from the export menu. The export is found by polling the app's
 * external Documents folder for a name ending in -de.md, which carries the target language code.
 * Its contents are checked for the language-pair header and each page's German text, and the
 * server must have answered exactly two requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import servers.TranslationServer;

/**
 * The paper open in the reader is exported translated: with an own key agreed to and German
 * chosen, "Export translations" in the export menu sends each page's text to the translation
 * server stand-in and writes the Markdown file with the translations under their header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTranslationExportTest extends SignedInPaidTest {
    @Test
    public void paperIsExportedTranslated() throws Exception {
        TranslationServer translation = new TranslationServer();
        translation.start(0);
        // commit() writes synchronously, so the URL is stored before the reader is opened and asks
        // for translations.
        AppSettings.prefs.edit().putString("translationServerUrl", translation.url()).commit();
        AppSettings.readingTranslationTarget.setValue("de");
        // A provider named AndroidKeyStore is added only when none is registered, so tests sharing
        // the JVM add it at most once.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new OwnKeySettingsTest.KeyStoreProvider());
        }
        DocumentSessionHandler session = PageRegistry.current;
        // The key is saved before the engine is switched to it, and both happen before the paper
        // is opened.
        session.saveKey("sk-test-5e1d");
        session.setEngine(KeySource.OWN_KEY);

        addIdealTheory(ReaderOpenTest.pdf("Theory of rings", "The method and the data"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Export notes");
        AppDriver.clickInWindows("Export translations");

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File exported = null;
        // The file is written after the click returns; up to 400 polls of 30 ms wait for it, and a
        // null from listFiles counts as not yet written.
        for (int i = 0; i < 400 && exported == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = dir.listFiles((d, name) -> name.endsWith("-de.md"));
            exported = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(exported);
        assertTrue(AppDriver.fileContains(exported, "English to German"));
        assertTrue(AppDriver.fileContains(exported, "Theorie von rings"));
        assertTrue(AppDriver.fileContains(exported, "die Methode und die Daten"));
        // One request for each of the paper's two pages.
        assertEquals(2, translation.translated());
        AppDriver.finish(activity);
        translation.stop();
    }
}
