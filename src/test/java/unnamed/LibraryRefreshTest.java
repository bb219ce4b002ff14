/*
 * Sends a pull-down gesture as raw touch events to the Compose root view of the library list. It
 * then waits for a paper that was added on the server only after the list first loaded. The
 * paper's title node is located in the semantics tree to find where the gesture starts. Each move
 * is followed by a settle so the list can react step by step.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pulling the library list down syncs the open library (SyncRunner kind 0): a paper added on the server shows. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRefreshTest extends SignedInPaidTest {

    @Test
    public void pullDownSyncsTheOpenLibrary() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie"));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        // This paper is added only after Ideal Theory shows, so it can reach the screen only
        // through the refresh.
        server.addDocument(EMAIL, "{\"title\":\"Moderne Algebra\",\"year\":1930}");

        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        // The unmerged tree is searched for the node whose own text is the title followed by a
        // newline.
        SemanticsNode paper = AppDriver.first(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                n -> AppDriver.textOf(n).equals("Ideal Theory\n"));
        // The gesture starts just inside the title's top left corner, 10 px right and 5 px down,
        // so it lands on the list.
        float x = paper.getBoundsInWindow().getLeft() + 10, y = paper.getBoundsInWindow().getTop() + 5;
        long t = SystemClock.uptimeMillis();
        root.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are twelve moves, 16 ms apart, each 50 px further down, for 600 px in all.
        for (int i = 1; i <= 12; i++) {
            root.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 50, 0));
            AppDriver.settle();
        }
        // The up event comes 13 × 16 = 208 ms after the down and releases the pull at the same 600
        // px the last move reached.
        root.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertTrue(AppDriver.waitInWindows("Moderne Algebra"));
        AppDriver.finish(activity);
    }
}
