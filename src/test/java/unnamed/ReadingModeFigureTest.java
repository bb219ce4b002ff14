package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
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
 * under its card showing the figure's box of the page, and an equation as its box of the page; the
 * figure's menu copies that image to the clipboard (ClipboardExportTask.copyCard), and a tap on it
 * shows it in a dialog; the equation's menu offers "Copy as LaTeX".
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
        // The equation shows as its box of the page, an image described by its text.
        SemanticsNode equation = AppDriver.waitForDescribed(window, "E = mc2 (1)");
        assertNotNull(AppDriver.screenText(window), equation);
        assertTrue(equation.getLayoutInfo().getWidth() > equation.getLayoutInfo().getHeight());
        // A long press on the figure's card opens its menu, whose Copy puts its image on the clipboard.
        SemanticsNode card = AppDriver.first(
                AppDriver.find(window, androidx.compose.ui.platform.ViewRootForTest.class).getSemanticsOwner().getRootSemanticsNode(),
                n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()));
        assertNotNull(AppDriver.screenText(window), card);
        ((kotlin.jvm.functions.Function0<?>) card.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        AppDriver.settle();
        AppDriver.clickInWindows("Copy");
        ClipboardManager clipboard = activity.get().getSystemService(ClipboardManager.class);
        for (int i = 0; i < 200 && !clipboard.hasPrimaryClip(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        ClipData clip = clipboard.getPrimaryClip();
        assertNotNull(clip);
        File image = new File(clip.getItemAt(0).getUri().getPath());
        assertTrue(image.toString(), image.getName().endsWith(".png") && image.length() > 0);
        // The image is the figure's box that the figure finder found over the caption, 200 points
        // wide, and the card shows it.
        java.awt.image.BufferedImage copied = javax.imageio.ImageIO.read(image);
        assertEquals(200 * AppSettings.figureDpi.getIntValue() / 72f, copied.getWidth(), 2);
        SemanticsNode shownCard = AppDriver.first(
                AppDriver.find(window, androidx.compose.ui.platform.ViewRootForTest.class).getSemanticsOwner().getRootSemanticsNode(),
                n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()));
        assertEquals((float) copied.getHeight() / copied.getWidth(),
                (float) shownCard.getLayoutInfo().getHeight() / shownCard.getLayoutInfo().getWidth(), 0.02);
        // A tap on the figure shows its image in a dialog.
        ((kotlin.jvm.functions.Function0<?>) shownCard.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // A long press on the equation opens its menu, whose "Copy as LaTeX" takes its box of the page.
        equation = AppDriver.waitForDescribed(window, "E = mc2 (1)");
        ((kotlin.jvm.functions.Function0<?>) equation.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        AppDriver.settle();
        AppDriver.clickInWindows("Copy as LaTeX");
        AppDriver.finish(activity);
    }
}
