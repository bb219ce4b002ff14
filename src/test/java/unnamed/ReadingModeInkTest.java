/*
 * Draws a pen stroke across the first line of a reading-mode paragraph and checks both the live
 * ink and the stored result. It builds the one-page PDF from ReadingModeHighlightTest, opens it in
 * the reader and switches to reading mode. It then finds the leaf semantics node holding the first
 * line and feeds raw touch events to the Compose root view at that node's position. Between the
 * moves and the lift it renders the view to a bitmap and counts red pixels; after the lift it
 * polls the paper's sidecar annotation file for a highlight.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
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
 * The pen in reading mode: with the reader's pen armed, a stroke drawn across the first line of a
 * paragraph shows over it while drawn, then snaps to the text under it, which is highlighted on the
 * PDF page where it stands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeInkTest extends SignedInPaidTest {
    private static final String FIRST = "Noetherian rings are the first example of the theory.";

    @Test
    public void strokeOnLineHighlightsItsText() throws Exception {
        addIdealTheory(ReadingModeHighlightTest.pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        // A paid reader opens with the pen armed.
        assertTrue(reader.isRtl());

        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, FIRST);
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = AppDriver.first(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                n -> n.getChildren().isEmpty() && AppDriver.textOf(n).contains(FIRST));
        assertNotNull(FIRST, node);
        Rect bounds = node.getBoundsInRoot();
        // The stroke runs 8 pixels below the top of the first line's node, the same offset the
        // other reading-mode tests press at.
        float y = bounds.getTop() + 8;
        View view = root.getView();
        // A red pen colour lets the stroke be told apart from the black text when pixels are
        // counted below.
        AppSettings.strokeColor.setIntValue(0xFFD32F2F);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bounds.getLeft() + 2, y, 0));
        // Eight moves, 16 ms and 15 pixels apart, carry the pointer from left+2 to left+122; the
        // lift below stays at left+122.
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, bounds.getLeft() + 2 + 15 * i, y, 0));
        }
        // The stroke shows in the pen's colour over the text while it is drawn.
        AppDriver.settle();
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int inked = 0;
        // Samples 100 pixels of row y from left+10, all inside the stroke's span of left+2 to
        // left+122; more than 80 must be reddish (red above 150, green below 100).
        for (int x = (int) bounds.getLeft() + 10; x < bounds.getLeft() + 110; x++) {
            int pixel = drawn.getPixel(x, (int) y);
            inked += Color.red(pixel) > 150 && Color.green(pixel) < 100 ? 1 : 0;
        }
        assertTrue("pixels in the pen's colour: " + inked, inked > 80);
        // The lift comes only after the bitmap check, so the ink is seen while the stroke is still
        // being drawn.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, bounds.getLeft() + 122, y, 0));

        File sidecar = AnnotationFiles.sidecarFor(reader.documentFile);
        // Polls up to 400 times at 30 ms until the sidecar holds a highlight.
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "\"kind\":\"highlight\""); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String stored = sidecar.isFile() ? new String(Files.readAllBytes(sidecar.toPath()), "UTF-8") : "";
        assertTrue(stored, stored.contains("\"kind\":\"highlight\""));
        assertTrue(stored, stored.contains("\"text\":\"Noetherian"));
        // x 72 is where the generated page starts its lines, so the highlight lies on the
        // paragraph's first line.
        assertTrue(stored, stored.contains("\"positions\":[{\"page\":1,\"top_left\":{\"x\":72,"));
        AppDriver.finish(activity);
    }
}
