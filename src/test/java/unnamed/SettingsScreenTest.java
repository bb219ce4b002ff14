/*
 * Drives the settings screen's pen page through the Compose semantics tree and checks each change
 * twice, in AppSettings' live state and in the "bradania-prefs" file. Each click is followed by
 * settle so that recomposition and the writes have run before the checks. The switch is found by
 * its toggleable-state property rather than by its text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings screen is reached from the library's menu: its pen page's first switch turns
 * stylus-only ink on, a stylus button choice sets what the button does and "Search handwriting"
 * switches handwriting search off, in AppSettings and in the stored preferences.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest extends SignedInTest {
    @Test
    public void stylusOnlySwitchIsStored() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", "Pen");
        SemanticsNode toggle = null;
        // Every window root is searched, because the settings may show in a window of their own;
        // when several roots hold a switch, the last one found wins.
        for (ViewRootForTest root : AppDriver.roots()) {
            SemanticsNode found = AppDriver.first(root.getSemanticsOwner().getRootSemanticsNode(),
                    n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()));
            toggle = found != null ? found : toggle;
        }
        assertNotNull("a switch on the pen page", toggle);
        ((kotlin.jvm.functions.Function0<?>) toggle.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
        assertTrue(AppSettings.stylusOnlyInk());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getBoolean("stylusOnlyInk", false));
        AppDriver.clickInWindows("Go back to the last tool");
        assertEquals(StylusButton.PREVIOUS_TOOL, AppSettings.stylusButton.getValue());
        // The button choice is stored under its enum constant's name.
        assertEquals("PREVIOUS_TOOL", RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getString("stylusButton", null));
        // Handwriting search is enabled at this point, so the click below is what turns it off.
        assertTrue(AppSettings.handwritingSearchEnabled());
        AppDriver.clickInWindows("Search handwriting");
        assertFalse(AppSettings.handwritingSearchEnabled());
        // The default of true passed to getBoolean means that only a stored false can pass this
        // check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getBoolean("scholar.handwritingSearchEnabled", true));
        AppDriver.finish(activity);
    }
}
