package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.InputDevice;
import android.view.MotionEvent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stylus ink on a page of a paper open in the reader: with stylus-only ink a finger draws nothing
 * while a stylus draws; the stylus button held while drawing erases the strokes crossed (unless
 * the setting ignores the button, when it draws), and a press of it while hovering arms the eraser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderStylusInkTest extends SignedInPaidTest {
    @Test
    public void stylusOnlyInkAndStylusButton() throws Exception {
        AppSettings.stylusOnlyInk.setValue(true);
        MarginStripView view = openIdealTheory();
        File sidecar = new InkSidecar(OpenDocuments.INSTANCE.getLastOpened().documentFile).getSidecarStore().file;
        view = AppDriver.waitForView(window, true, false);

        // A finger swipe across the first page (which scrolls instead), then a stylus stroke across it,
        // 100 points from its left and at its middle height.
        PointF at = AppDriver.firstPageMiddle(view);
        swipe(view, MotionEvent.TOOL_TYPE_FINGER, 0, at.x, at.y, at.x + 80, at.y + 10);
        at = AppDriver.firstPageMiddle(view);
        float x = at.x, y = at.y;
        swipe(view, MotionEvent.TOOL_TYPE_STYLUS, 0, x, y, x + 80, y + 10);
        AppDriver.waitForStrokes(view, sidecar, 1);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, AppDriver.strokes(sidecar));
        assertEquals(1, view.inkPaths.size());

        // The stylus button held while drawing erases the stroke crossed.
        swipe(view, MotionEvent.TOOL_TYPE_STYLUS, MotionEvent.BUTTON_STYLUS_PRIMARY, x + 40, y - 40, x + 40, y + 50);
        AppDriver.waitForStrokes(view, sidecar, 0);
        assertEquals(0, AppDriver.strokes(sidecar));

        // With the button set to do nothing, the same swipe draws.
        AppSettings.stylusButton.setValue(StylusButton.NONE);
        swipe(view, MotionEvent.TOOL_TYPE_STYLUS, MotionEvent.BUTTON_STYLUS_PRIMARY, x + 40, y - 40, x + 40, y + 50);
        AppDriver.waitForStrokes(view, sidecar, 1);
        assertEquals(1, AppDriver.strokes(sidecar));

        // Set to toggle the eraser, a press of the button while hovering arms the eraser.
        AppSettings.stylusButton.setValue(StylusButton.TOGGLE_ERASER);
        assertTrue(view.onHoverEvent(event(MotionEvent.ACTION_HOVER_MOVE, 0, x, y, MotionEvent.TOOL_TYPE_STYLUS,
                MotionEvent.BUTTON_STYLUS_PRIMARY)));
        assertTrue(AppDriver.waitForView(window, false, true).getEraserArmed());
        AppDriver.finish(activity);
    }

    /** A pointer of tool type tool, with buttons held, touching view at (x0, y0), moving to (x1, y1), and lifting. */
    private static void swipe(MarginStripView view, int tool, int buttons, float x0, float y0, float x1, float y1) {
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, x0, y0, tool, buttons));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10, (x0 + x1) / 2, (y0 + y1) / 2, tool, buttons));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, x1, y1, tool, buttons));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 30, x1, y1, tool, buttons));
    }

    /** A one-pointer event of tool type tool at (x, y), with buttons held. */
    private static MotionEvent event(int action, long time, float x, float y, int tool, int buttons) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.toolType = tool;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1f;
        int source = tool == MotionEvent.TOOL_TYPE_STYLUS ? InputDevice.SOURCE_STYLUS : InputDevice.SOURCE_TOUCHSCREEN;
        return MotionEvent.obtain(0, time, action, 1, new MotionEvent.PointerProperties[] {pointer},
                new MotionEvent.PointerCoords[] {coords}, 0, buttons, 1f, 1f, 0, 0, source, 0);
    }
}
