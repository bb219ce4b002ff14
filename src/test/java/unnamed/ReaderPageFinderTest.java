package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The page finder (SwitchTask 0) from the reader's search panel: a page number typed there and
 * sent with the keyboard's search key moves the reader to that page, shown from its start; a prompt
 * that names no page says so in a dialog over the pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageFinderTest extends SignedInPaidTest {
    @Test
    public void searchKeyGoesToThePageTyped() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen", "Zweiter Teil", "Dritter Teil"));
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertEquals(0, reader.currentPage);

        AppDriver.clickDescribed(window, "Search");
        search(window, "2");
        for (int i = 0; i < 400 && reader.currentPage != 1; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, reader.currentPage);

        search(window, "7");
        assertTrue(AppDriver.waitInWindows("7 not found"));
        assertEquals(1, reader.currentPage);

        // Zoomed in, a page gone back to shows from its start, as one gone forward to does.
        MarginStripView view = AppDriver.find(window, MarginStripView.class);
        view.scaleAroundPoint(2f, 0f, 0f);
        view.clampViewport();
        search(window, "3");
        for (int i = 0; i < 400 && reader.currentPage != 2; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        search(window, "2");
        for (int i = 0; i < 400 && reader.currentPage != 1; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        view = AppDriver.find(window, MarginStripView.class);
        assertEquals(view.pageLayout.holder.get(1).top * view.getViewport().scale - 4f, view.viewOffsetY, 1f);
        AppDriver.finish(activity);
    }

    // Types text into the search field and presses the keyboard's search key on it.
    static void search(View window, String text) {
        AppDriver.type(window, "", text);
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode field = AppDriver.first(root.getSemanticsOwner().getRootSemanticsNode(),
                n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction()));
        AccessibilityAction<?> action = field.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction());
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
        AppDriver.settle();
    }
}
