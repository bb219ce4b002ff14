/*
 * Opens settings on the reading page for the paper "Ideal Theory", picks Sepia and checks the
 * choice twice: first as the stored "pageColor" preference, then as the page colour of the
 * reader's view once settings are left and the paper is opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The page colour chosen on Settings' reading page is kept and reaches the reader: the paper opens on sepia pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPageColorTest extends SignedInPaidTest {
    @Test
    public void pageColorReachesTheReader() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", app.getString(R.string.faq_group_reading));
        AppDriver.clickInWindows("Sepia");
        // The preference file is read directly, so this proves the click was written to storage
        // and not only held in memory.
        assertEquals("sepia", app.getSharedPreferences("bradania-prefs", 0).getString("pageColor", null));
        MarginStripView view = AppDriver.openInReader(AppDriver.leaveSettings(activity), "Ideal Theory");
        assertEquals("sepia", view.pageColor.key());
        AppDriver.finish(activity);
    }
}
