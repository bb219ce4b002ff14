/*
 * Checks that ink turned off keeps synced ink but does not draw it. The server is given an ink
 * file for the paper with one stroke on page 0. Settings' "Use ink" switch is toggled, and then
 * the paper is opened. The test polls until the stroke's id reaches the local sidecar file and
 * waits a further fixed stretch. It then asserts that the page view holds no ink paths and that no
 * pen button is described.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.core.BradaniaCore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * With "Use ink" switched off on Settings' pen page, a paid reader opens a paper with the pen laid
 * down, no pen button and its ink hidden: the stroke that the paper's ink sync brings down is kept,
 * not drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsInkOffTest extends SignedInPaidTest {
    @Test
    public void inkOffOpensPaperWithPenDown() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        // The test starts from the core's empty ink document for this paper id and appends one
        // page entry with the stroke, so the rest of the format comes from BradaniaCore.
        JSONObject ink = new JSONObject(new String(BradaniaCore.emptyInk(id), StandardCharsets.UTF_8));
        JSONObject stroke = new JSONObject().put("id", "stroke-noether").put("tool", "pen")
                .put("points", new JSONArray("[[100,200],[300,400],[500,450]]"));
        ink.getJSONArray("pdf").put(new JSONObject().put("pageIndex", 0).put("strokes", new JSONArray().put(stroke)));
        // The file name is built from a fixed label, the paper id and a fresh BradaniaCore.ulid()
        // value.
        server.addFile(EMAIL, id, "Bradania handwriting (do not delete) " + id + "." + BradaniaCore.ulid()
                + ".bradania-ink.json", ink.toString().getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", "Pen");
        AppDriver.clickInWindows("Use ink");
        View window = AppDriver.leaveSettings(activity);
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        assertFalse(view.getPenArmed());
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertFalse(reader.isInkEnabled());
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;
        // Polls up to 400 times, 30 ms apart (about 12 s), until the synced stroke's id is in the
        // sidecar.
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "stroke-noether"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "stroke-noether"));
        // Runs a fixed 50 rounds (about 1.5 s) with no exit condition. The empty-paths check below
        // has nothing to wait on, so a late draw gets time to happen first.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.waitForPage(window).inkPaths.isEmpty());
        // The reader offers no pen to arm.
        assertFalse(AppDriver.describedInWindows(app.getString(R.string.reader_pen)));
        AppDriver.finish(activity);
    }
}
