package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;

        // A paid reader opens with the pen armed: the pen button lays it down and arms it again,
        // and the page view made again keeps the zoom of the one before.
        view.scaleAroundPoint(1.5f, 0f, 0f);
        float zoom = view.zoom;
        MarginStripView before = view;
        clickDescribed(window, "Pen");
        view = waitForView(window, false, false);
        assertFalse(view.getPenArmed());
        assertTrue(view != before);
        assertEquals(zoom, view.zoom, 0.001f);
        clickDescribed(window, "Pen");
        view = waitForView(window, true, false);
        assertTrue(view.getPenArmed());

        // A stroke across the first page, 100 points from its left and at its middle height.
        Viewport viewport = view.getViewport();
        RectF page = view.pageLayout.holder.get(0);
        float x = (page.left + 100) * viewport.scale - viewport.offsetX;
        float y = page.centerY() * viewport.scale - viewport.offsetY;
        swipe(view, x, y, x + 80, y + 10);
        for (int i = 0; i < 400 && (strokes(sidecar) == 0 || view.inkPaths.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, strokes(sidecar));
        assertEquals(1, view.inkPaths.size());

        // The ink toolbar's second button arms the eraser; a swipe down across the stroke erases it.
        clickToolbar(window, 1);
        view = waitForView(window, false, true);
        assertTrue(view.getEraserArmed());
        swipe(view, x + 40, y - 40, x + 40, y + 50);
        for (int i = 0; i < 400 && (strokes(sidecar) != 0 || !view.inkPaths.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(0, strokes(sidecar));
        assertTrue(view.inkPaths.isEmpty());
        AppDriver.finish(activity);
    }

    /** The page view once its pen and eraser are armed as asked and its pages are drawn. */
    private static MarginStripView waitForView(View window, boolean pen, boolean eraser) throws Exception {
        MarginStripView view = AppDriver.find(window, MarginStripView.class);
        for (int i = 0; i < 400 && (view == null || view.getPenArmed() != pen || view.getEraserArmed() != eraser
                || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        return view;
    }

    /** A finger touching view at (x0, y0), moving halfway and on to (x1, y1), and lifting. */
    private static void swipe(MarginStripView view, float x0, float y0, float x1, float y1) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The number of strokes on the PDF pages of the ink sidecar file. */
    private static int strokes(File sidecar) throws Exception {
        if (!sidecar.isFile()) {
            return 0;
        }
        JSONObject ink = new JSONObject(new String(Files.readAllBytes(sidecar.toPath()), "UTF-8"));
        int count = 0;
        for (int i = 0; i < ink.getJSONArray("pdf").length(); i++) {
            count += ink.getJSONArray("pdf").getJSONObject(i).getJSONArray("strokes").length();
        }
        return count;
    }

    /** Clicks the Compose control described (for the accessibility services) as label. */
    private static void clickDescribed(View window, String label) {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = find(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull("a control is described as " + label, node);
        click(node);
    }

    /** Clicks button index of the ink toolbar: the row of three buttons that no text describes. */
    private static void clickToolbar(View window, int index) {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode toolbar = find(root.getSemanticsOwner().getRootSemanticsNode(), null);
        assertNotNull("the ink toolbar is shown", toolbar);
        click(toolbar.getChildren().get(index));
    }

    private static void click(SemanticsNode node) {
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
    }

    /**
     * The clickable node described as label; for a null label, the node whose children are three
     * clickable nodes without a description.
     */
    private static SemanticsNode find(SemanticsNode node, String label) {
        if (label == null ? node.getChildren().size() == 3 && node.getChildren().stream().allMatch(ReaderInkTest::undescribedButton)
                : node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && label.equals(descriptionOf(node))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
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
