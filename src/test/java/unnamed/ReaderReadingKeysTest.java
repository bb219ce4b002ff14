package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading mode's keyboard commands: Ctrl+F opens the search bar with the cursor in its field,
 * whose search finds the word on the second page, and Escape (or Back) closes and clears it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderReadingKeysTest extends SignedInPaidTest {
    @Test
    public void ctrlFOpensTheSearchAndEscapeClosesIt() throws Exception {
        addIdealTheory(ReaderReadingModeTest.pdf());
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, ReaderReadingModeTest.FIRST);
        assertNull(AppDriver.find(window, MarginStripView.class));

        // Ctrl+F puts the cursor in the field: the keys typed next go there.
        press(window, KeyEvent.KEYCODE_F, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        for (int key : new int[] {KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_R, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_M, KeyEvent.KEYCODE_E}) {
            press(window, key, 0);
        }
        String shown = AppDriver.waitFor(window, ReaderReadingModeTest.SECOND);
        assertTrue(shown, shown.contains("1 of 1"));

        press(window, KeyEvent.KEYCODE_ESCAPE, 0);
        shown = AppDriver.waitFor(window, "");
        assertFalse(shown, shown.contains("1 of 1"));

        // Back closes the search as Escape does: the bar opens again empty.
        press(window, KeyEvent.KEYCODE_F, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        AppDriver.type(window, "", "prime");
        AppDriver.waitFor(window, "1 of 1");
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle();
        press(window, KeyEvent.KEYCODE_F, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        shown = AppDriver.waitFor(window, "");
        assertFalse(shown, shown.contains("1 of 1"));
        AppDriver.finish(activity);
    }

    /** Presses and lets go of key (with the meta state) on the Compose view. */
    static void press(View window, int key, int meta) {
        View compose = AppDriver.find(window, ViewRootForTest.class).getView();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            compose.dispatchKeyEvent(new KeyEvent(0, 0, action, key, 0, meta));
        }
        AppDriver.settle();
    }
}
