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
 * A sticky note is put on a page of a paper open in the reader: the note tool is armed, a tap on
 * the page stores a sticky note there in the paper's annotation file, the page view draws it and
 * the tool is laid down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderStickyNoteTest {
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
    public void tapWithNoteToolPlacesStickyNote() throws Exception {
        String id = server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        server.addFile(EMAIL, id, "ideal.pdf", ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        MarginStripView view = null;
        for (int i = 0; i < 400 && (view == null || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertNotNull(view);
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        // Arming the tool makes the page view again.
        clickDescribed(window, "Add sticky note");
        for (int i = 0; i < 400 && (!view.placementArmed || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertTrue(view.placementArmed);

        // A tap 100 points into the first page, at its middle height.
        Viewport viewport = view.getViewport();
        RectF page = view.pageLayout.holder.get(0);
        float x = (page.left + 100) * viewport.scale - viewport.offsetX;
        float y = page.centerY() * viewport.scale - viewport.offsetY;
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        File sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
        for (int i = 0; i < 400 && (!AppDriver.fileContains(sidecar, "\"kind\":\"sticky_note\"") || view.annotations.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"kind\":\"sticky_note\""));
        assertEquals("sticky_note", ((Annotation3) view.annotations.get(0)).kind);
        assertFalse(reader.isPlacementArmed());
        assertFalse(view.placementArmed);
        AppDriver.finish(activity);
    }

    /** Clicks the Compose control described (for the accessibility services) as label. */
    private static void clickDescribed(View window, String label) {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = findDescribed(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull("a control is described as " + label, node);
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
    }

    private static SemanticsNode findDescribed(SemanticsNode node, String label) {
        List<String> descriptions = node.getConfig().getOrElseNullable(
                SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && descriptions != null
                && descriptions.contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findDescribed(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
