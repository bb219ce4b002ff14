package unnamed;

import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A settings page picked from the list is shown by the settings dialog restarted through SettingsLambda. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPageRestartTest extends SignedInPaidTest {
    @Test
    public void pickedPageIsShown() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Erste"));
        activity = AppDriver.openSettings("Ideal Theory", app.getString(R.string.faq_group_reading));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_scroll_paged)));
        AppDriver.finish(activity);
    }
}
