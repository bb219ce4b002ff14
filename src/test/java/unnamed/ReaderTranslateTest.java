package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import servers.TranslationServer;

/**
 * A word selected in the reader is translated: with an own key agreed to and German chosen,
 * Translation in the selection bar sends it (TaskCoroutine2's own-key route) to the translation
 * server stand-in, and the reader shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTranslateTest extends SignedInPaidTest {
    @Test
    public void selectedWordIsTranslated() throws Exception {
        TranslationServer translation = new TranslationServer();
        translation.start(0);
        AppSettings.prefs.edit().putString("translationServerUrl", translation.url()).commit();
        AppSettings.readingTranslationTarget.setValue("de");
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new OwnKeySettingsTest.KeyStoreProvider());
        }
        DocumentSessionHandler session = PageRegistry.current;
        session.saveKey("sk-test-5e1d");
        session.setEngine(KeySource.OWN_KEY);

        addIdealTheory(ReaderOpenTest.pdf("Theory of rings"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.selectFirstWord(view, OpenDocuments.INSTANCE.getLastOpened());
        AppDriver.clickInWindows("Translation");

        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("Theorie"));
        assertEquals(1, translation.translated());
        AppDriver.finish(activity);
        translation.stop();
    }
}
