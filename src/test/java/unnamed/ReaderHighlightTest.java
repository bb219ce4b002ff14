package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import servers.ReferenceServer;

/**
 * A word of a paper open in the reader is highlighted: a long press on it selects it, Highlight in
 * the selection bar stores a highlight of it in the paper's annotation file, and the page view
 * draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderHighlightTest {
    private static final String EMAIL = "emmy@example.org";

    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startSignedIn(EMAIL, "rings", "Emmy", "Noether");
        AppDriver.setPaid(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void longPressedWordIsHighlighted() throws Exception {
        String id = server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        server.addFile(EMAIL, id, "ideal.pdf", ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        // A long press on the first word (set at 48, 700 in page points, 36 points high) selects it.
        Viewport viewport = view.getViewport();
        RectF page = view.pageLayout.holder.get(0);
        float x = (page.left + 80) * viewport.scale - viewport.offsetX;
        float y = (page.top + reader.pageSizes.get(0).getHeight() - 710) * viewport.scale - viewport.offsetY;
        new GestureListener(view).onLongPress(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 200 && !(reader.getCurrentSelection() instanceof SelectionBounds); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(reader.getCurrentSelection() instanceof SelectionBounds);

        clickInWindows("Highlight");
        File sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
        for (int i = 0; i < 400 && (!AppDriver.fileContains(sidecar, "\"kind\":\"highlight\"") || view.annotations.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"kind\":\"highlight\""));
        assertTrue(AppDriver.fileContains(sidecar, "Idealtheorie"));
        assertTrue(!view.annotations.isEmpty());
        AppDriver.finish(activity);
    }

    /** Clicks the Compose control that shows label in any of the app's windows (the selection bar is a popup). */
    private static void clickInWindows(String label) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (int i = 0; i < 200; i++) {
            for (Object root : new java.util.ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                ViewRootForTest compose = AppDriver.find((View) root, ViewRootForTest.class);
                if (compose == null) {
                    continue;
                }
                compose.measureAndLayoutForTest();
                SemanticsNode node = AppDriver.findClickable(compose.getSemanticsOwner().getRootSemanticsNode(), label);
                if (node != null) {
                    ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    AppDriver.settle();
                    return;
                }
            }
            Thread.sleep(30);
            AppDriver.settle();
        }
        throw new AssertionError("no window shows " + label);
    }
}
