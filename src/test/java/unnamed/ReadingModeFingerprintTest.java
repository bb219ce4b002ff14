/*
 * Checks that reading mode records a layout fingerprint for a paper when the opt-in preference is
 * on. The test adds the paper, starts the activity, and sets the opt-in flag before opening the
 * paper in reading mode. It then polls the preference store until a "sent" entry appears and
 * inspects the strings kept under the "last" and "sent" keys.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Layout fingerprints: with the opt-in setting on, reading mode's build of a paper's reading AST
 * keeps its layout fingerprint and logs it as sent under the paper's pseudonym.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeFingerprintTest extends SignedInPaidTest {
    @Test
    public void readingModeKeepsFingerprint() throws Exception {
        addIdealTheory(ReaderReadingModeTest.pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences prefs = LayoutFingerprintStore.INSTANCE.getSettings().preferences;
        // commit writes synchronously, so the flag is stored before reading mode is opened below.
        prefs.edit().putBoolean("reading.layoutFingerprint.optIn", true).commit();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, ReaderReadingModeTest.FIRST);
        // Polls up to 400 times at 30 ms, about 12 seconds, settling the UI between checks until a
        // sent entry exists.
        for (int i = 0; i < 400 && prefs.getString("reading.layoutFingerprint.sent", null) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String last = prefs.getString("reading.layoutFingerprint.last", "");
        assertTrue(last, last.contains("\"paper\":\"r-") && last.contains("\"fingerprint\""));
        // String.valueOf turns a missing entry into "null", so the failing assertion still prints
        // what was found.
        String sent = String.valueOf(prefs.getString("reading.layoutFingerprint.sent", null));
        assertTrue(sent, sent.contains("\"order\":[\"r-"));
        AppDriver.finish(activity);
    }
}
