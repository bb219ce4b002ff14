package unnamed;

import static org.junit.Assert.assertFalse;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** With "Use ink" switched off on Settings' pen page, a paid reader opens a paper with the pen laid down and its ink hidden. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsInkOffTest extends SignedInPaidTest {
    @Test
    public void inkOffOpensPaperWithPenDown() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", "Pen");
        AppDriver.clickInWindows("Use ink");
        View window = AppDriver.leaveSettings(activity);
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        assertFalse(view.getPenArmed());
        assertFalse(OpenDocuments.INSTANCE.getLastOpened().isInkEnabled());
        AppDriver.finish(activity);
    }
}
