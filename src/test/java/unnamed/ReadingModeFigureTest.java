package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading mode draws each block by its kind (PageBlockKt.drawBlock): a heading, a figure's caption
 * under its card, and an equation's text where no image of it is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeFigureTest extends SignedInPaidTest {
    @Test
    public void figureAndEquationBlocksAreDrawn() throws Exception {
        File file = ReadingModeBlocksTest.pdf(File.createTempFile("engine", ".pdf"));
        addIdealTheory(Files.readAllBytes(file.toPath()));
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");

        AppDriver.clickDescribed(window, "Reading mode");
        String shown = AppDriver.waitFor(window, "1 The Analytical Engine");
        assertTrue(shown, shown.contains("1 The Analytical Engine"));
        // A search brings the figure and the equation below it into view.
        AppDriver.clickDescribed(window, "Search in this paper");
        AppDriver.type(window, "", "mc2");
        shown = AppDriver.waitFor(window, "Figure 1. The mill and the store of the engine.");
        assertTrue(shown, shown.contains("Figure 1. The mill and the store of the engine."));
        assertTrue(shown, shown.contains("E = mc2 (1)"));
        AppDriver.finish(activity);
    }
}
