/*
 * Puts an ink snapshot with one stroke for a paper on the test server, opens that paper from the
 * library, and polls until the stroke's id appears in the paper's ink sidecar. The sidecar's path
 * is known only after the reader has registered the opened document, so it is resolved inside the
 * polling loop.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.core.BradaniaCore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A paper opened in the reader syncs its ink: the server's ink snapshot comes down into the ink
 * sidecar beside the PDF, through the native core.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderInkSyncTest extends SignedInPaidTest {
    @Test
    public void openedPaperSyncsItsInk() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        // One stroke on the first page, in a snapshot named as InkRepository.saveInk names them.
        JSONObject ink = new JSONObject(new String(BradaniaCore.emptyInk(id), StandardCharsets.UTF_8));
        // The id "stroke-noether" is the marker that the polling loop and the final assertion look
        // for in the sidecar.
        JSONObject stroke = new JSONObject().put("id", "stroke-noether").put("tool", "pen")
                .put("points", new JSONArray("[[10,20],[30,40],[50,45]]"));
        // Strokes are grouped per page under the "pdf" array, and pageIndex 0 is the first page.
        ink.getJSONArray("pdf").put(new JSONObject().put("pageIndex", 0)
                .put("strokes", new JSONArray().put(stroke)));
        server.addFile(EMAIL, id, "Bradania handwriting (do not delete) " + id + "." + BradaniaCore.ulid()
                + ".bradania-ink.json", ink.toString().getBytes(StandardCharsets.UTF_8));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        File sidecar = null;
        // At most 400 rounds of 30 ms each, about 12 seconds, for the open and the sync to finish.
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "stroke-noether"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            // The sidecar is resolved only once, from the first open document, as soon as the
            // reader has registered one.
            if (sidecar == null && !OpenDocuments.INSTANCE.getReferences().isEmpty()) {
                sidecar = new InkSidecar(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile)
                        .getSidecarStore().file;
            }
        }
        assertTrue(AppDriver.fileContains(sidecar, "stroke-noether"));
        AppDriver.finish(activity);
    }
}
