package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowTextToSpeech;
import servers.ReferenceServer;

/**
 * A word selected on the page is read aloud: Read aloud in the selection bar opens the read-aloud
 * bar, the text-to-speech engine makes the word's sound, it plays, and at its end the bar closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudTest {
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
    public void selectedWordIsReadAloud() throws Exception {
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

        clickInWindows("Read aloud");
        TextToSpeech speech = null;
        for (int i = 0; i < 200 && (speech = ShadowTextToSpeech.getLastTextToSpeechInstance()) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNotNull(speech);
        // The engine is ready and makes each sound file it is asked for: the word's sound is made
        // and played, and the bar shows the word.
        shadowOf(speech).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.settle();
        assertEquals("Idealtheorie", shadowOf(speech).getLastSynthesizeToFileText());
        assertTrue(waitInWindows("Pause"));
        assertTrue(waitInWindows("Idealtheorie"));

        // Played to its end, the reading is over and the bar closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 200 && reader.annotationSession.current.getValue() != null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNull(reader.annotationSession.current.getValue());
        AppDriver.finish(activity);
    }

    /** The Compose roots of the app's windows (the selection bar is a popup). */
    private static List<ViewRootForTest> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<ViewRootForTest> roots = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            ViewRootForTest compose = AppDriver.find((View) root, ViewRootForTest.class);
            if (compose != null) {
                compose.measureAndLayoutForTest();
                roots.add(compose);
            }
        }
        return roots;
    }

    /** Clicks the Compose control that shows label in any of the app's windows. */
    private static void clickInWindows(String label) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (ViewRootForTest root : roots()) {
                SemanticsNode node = AppDriver.findClickable(root.getSemanticsOwner().getRootSemanticsNode(), label);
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

    /** Whether some window comes to show text. */
    private static boolean waitInWindows(String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (ViewRootForTest root : roots()) {
                if (AppDriver.textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).contains(text)) {
                    return true;
                }
            }
            Thread.sleep(30);
            AppDriver.settle();
        }
        return false;
    }
}
