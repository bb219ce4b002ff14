package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Always dark" and "E-ink mode" on Settings' reading page are kept and reach the reader: a paid
 * reader opens the paper with the pen armed (its page view made again) on darkened pages that do
 * not fling.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsAppearanceTest extends SignedInPaidTest {
    @Test
    public void darkAppearanceAndEinkModeReachTheReader() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", app.getString(R.string.faq_group_reading));
        AppDriver.clickInWindows(app.getString(R.string.settings_appearance_dark));
        assertEquals("DARK", app.getSharedPreferences("bradania-prefs", 0).getString("appearance", null));
        AppDriver.clickInWindows(app.getString(R.string.whatsnew_eink_title));
        assertTrue(app.getSharedPreferences("bradania-prefs", 0).getBoolean("einkOptimized", false));
        MarginStripView view = AppDriver.openInReader(AppDriver.leaveSettings(activity), "Ideal Theory");
        assertTrue(view.getPenArmed() && view.darkened);
        assertFalse(view.getFlingEnabled());
        AppDriver.finish(activity);
    }
}
