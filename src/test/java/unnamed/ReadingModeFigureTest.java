package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        readEngine(false);
        // The equation shows as its box of the page, an image described by its text.
        SemanticsNode equation = AppDriver.waitForDescribed(window, "E = mc2 (1)");
        assertNotNull(AppDriver.screenText(window), equation);
        assertTrue(equation.getLayoutInfo().getWidth() > equation.getLayoutInfo().getHeight());
        // The image is the figure's box that the figure finder found over the caption, 200 points
        // wide, and the card shows it.
        java.awt.image.BufferedImage copied = copyFigure();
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

    /**
     * On a page turned by /Rotate, its crop box off the origin, the blocks and the figure's box are
     * found as the page shows them: the heading and the equation show, and Copy takes the figure's
     * filled box, 200 points wide and 80 high, from its top left corner (LayoutAction,
     * CompositionKey, FigureCardCopier).
     */
    @Test
    public void blocksOfATurnedPageAreFoundAsShown() throws Exception {
        readEngine(true);
        assertNotNull(AppDriver.screenText(window), AppDriver.waitForDescribed(window, "E = mc2 (1)"));
        java.awt.image.BufferedImage copied = copyFigure();
        float scale = AppSettings.figureDpi.getIntValue() / 72f;
        assertEquals(200 * scale, copied.getWidth(), 2);
        assertEquals(0, copied.getRGB(2, 2) & 0xffffff);
        assertEquals(0, copied.getRGB(copied.getWidth() - 3, (int) (78 * scale)) & 0xffffff);
        AppDriver.finish(activity);
    }

    /**
     * Starts the app on ReadingModeBlocksTest's paper (its page turned when turned) and opens it in
     * reading mode, where its heading shows; a search then brings its figure and equation into view.
     */
    private void readEngine(boolean turned) throws Exception {
        File file = ReadingModeBlocksTest.pdf(File.createTempFile("engine", ".pdf"), turned);
        openIdealTheory(Files.readAllBytes(file.toPath()));
        AppDriver.clickDescribed(window, "Reading mode");
        String shown = AppDriver.waitFor(window, "1 The Analytical Engine");
        assertTrue(shown, shown.contains("1 The Analytical Engine"));
        AppDriver.clickDescribed(window, "Search in this paper");
        AppDriver.type(window, "", "mc2");
        shown = AppDriver.waitFor(window, "Figure 1. The mill and the store of the engine.");
        assertTrue(shown, shown.contains("Figure 1. The mill and the store of the engine."));
    }

    /** Long-presses the first figure card shown and copies its image from the menu; the image put on the clipboard. */
    private java.awt.image.BufferedImage copyFigure() throws Exception {
        // FileProvider keeps the folders of the first app that used it, while each test's app has its own.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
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
        // Other apps read the image through the app's file provider.
        android.net.Uri image = clip.getItemAt(0).getUri();
        assertTrue(image.toString(), "content".equals(image.getScheme()) && image.getPath().endsWith(".png"));
        try (java.io.InputStream in = activity.get().getContentResolver().openInputStream(image)) {
            return javax.imageio.ImageIO.read(in);
        }
    }
}
