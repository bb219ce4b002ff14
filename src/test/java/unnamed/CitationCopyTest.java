package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import java.lang.reflect.Field;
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
import servers.ReferenceServer;

/**
 * The reader's cite menu: Copy citation key puts the paper's generated key, in the default
 * (Pandoc) key form, on the clipboard and confirms it; Copy BibTeX puts its BibTeX entry there under that key.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationCopyTest {
    private static final String EMAIL = "marie@example.org";

    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startSignedIn(EMAIL, "polonium", "Marie", "Curie");
        AppDriver.setPaid(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void citeMenuCopiesKeyAndBibtex() throws Exception {
        String id = server.addDocument(EMAIL, "{\"title\":\"Radioactive Substances\",\"year\":1903,"
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"}]}");
        server.addFile(EMAIL, id, "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Radioactive Substances");
        AppDriver.click(window, "Radioactive Substances");
        AnnotationController reader = null;
        for (int i = 0; i < 400 && (reader == null || !reader.isLoaded); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertNotNull(reader);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        clickInWindows("Cite", true);
        clickInWindows("Copy citation key", false);
        assertTrue(waitInWindows("Copied citation key [@curie1903radioactive]"));
        assertEquals("[@curie1903radioactive]", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clickInWindows("Close", false);

        clickInWindows("Cite", true);
        clickInWindows("Copy BibTeX", false);
        assertTrue(waitInWindows("BibTeX copied"));
        assertEquals("@misc{curie1903radioactive,\n  author = {Curie, Marie},\n  title = {Radioactive Substances},\n"
                + "  year = {1903}\n}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.finish(activity);
    }

    /** The Compose roots of the app's windows (menus and dialogs are windows of their own). */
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

    /** Clicks the control that shows label, or is described as label when described, in any window. */
    private static void clickInWindows(String label, boolean described) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (ViewRootForTest root : roots()) {
                SemanticsNode start = root.getSemanticsOwner().getRootSemanticsNode();
                SemanticsNode node = described ? AppDriver.findDescribed(start, label) : AppDriver.findClickable(start, label);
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
        for (int i = 0; i < 400; i++) {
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
