package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Ink on a page of a paper open in the reader: the pen button arms the pen, a stroke drawn on the
 * page is kept in the paper's ink sidecar and drawn on the page view, and the eraser of the ink
 * toolbar, swiped over the stroke, erases it from the sidecar and the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderInkTest extends SignedInPaidTest {
    @Test
    public void penDrawsAndEraserErases() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;

        // A paid reader opens with the pen armed: the pen button lays it down and arms it again,
        // and the page view made again keeps the zoom of the one before.
        view.scaleAroundPoint(1.5f, 0f, 0f);
        float zoom = view.zoom;
        MarginStripView before = view;
        AppDriver.clickDescribed(window, "Pen");
        view = AppDriver.waitForView(window, false, false);
        assertFalse(view.getPenArmed());
        assertTrue(view != before);
        assertEquals(zoom, view.zoom, 0.001f);
        AppDriver.clickDescribed(window, "Pen");
        view = AppDriver.waitForView(window, true, false);
        assertTrue(view.getPenArmed());

        // A stroke across the first page, 100 points from its left and at its middle height.
        PointF at = AppDriver.firstPageMiddle(view);
        float x = at.x, y = at.y;
        AppDriver.swipe(view, x, y, x + 80, y + 10);
        AppDriver.waitForStrokes(view, sidecar, 1);
        assertEquals(1, AppDriver.strokes(sidecar));
        assertEquals(1, view.inkPaths.size());

        // The ink toolbar's second button arms the eraser; a swipe down across the stroke erases it.
        clickToolbar(window, 1);
        view = AppDriver.waitForView(window, false, true);
        assertTrue(view.getEraserArmed());
        AppDriver.swipe(view, x + 40, y - 40, x + 40, y + 50);
        AppDriver.waitForStrokes(view, sidecar, 0);
        assertEquals(0, AppDriver.strokes(sidecar));
        assertTrue(view.inkPaths.isEmpty());
        AppDriver.finish(activity);
    }

    /** Clicks button index of the ink toolbar: the row of three buttons that no text describes. */
    private static void clickToolbar(View window, int index) {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode toolbar = findToolbar(root.getSemanticsOwner().getRootSemanticsNode());
        assertNotNull("the ink toolbar is shown", toolbar);
        click(toolbar.getChildren().get(index));
    }

    private static void click(SemanticsNode node) {
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
    }

    /** The node whose children are three clickable nodes without a description. */
    private static SemanticsNode findToolbar(SemanticsNode node) {
        return AppDriver.first(node, n -> n.getChildren().size() == 3 && n.getChildren().stream().allMatch(ReaderInkTest::undescribedButton));
    }

    private static boolean undescribedButton(SemanticsNode node) {
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && descriptionOf(node) == null
                && AppDriver.textOf(node).isEmpty();
    }

    private static String descriptionOf(SemanticsNode node) {
        List<String> descriptions = node.getConfig().getOrElseNullable(
                SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        return descriptions == null || descriptions.isEmpty() ? null : descriptions.get(0);
    }
}
