/*
 * Opens one paper in the reader to fetch its PDF and locate its ink sidecar, then checks that a
 * stroke named stroke-noether is not in it yet. It then puts an ink snapshot holding that stroke
 * on the server and calls PrefStore directly with a PaperRequest for the paper. The call must
 * return Boolean.TRUE, and the sidecar must then contain the stroke.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * The catalog sync's ink store (PrefStore) syncs a paper's ink through the first commit's
 * runInkSync: a snapshot put on the server after the paper was read comes down into its sidecar.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogInkSyncTest extends SignedInPaidTest {
    @Test
    public void inkStoreSyncsThroughRunInkSync() throws Exception {
        // Opening the paper once fetches its PDF.
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        // The last opened document is the paper just opened, and its file is the fetched PDF.
        File pdf = OpenDocuments.INSTANCE.getLastOpened().documentFile;
        AppDriver.finish(activity);
        File sidecar = new InkSidecar(pdf).getSidecarStore().file;
        // Checking first means the later assert proves the stroke arrived through the sync.
        assertFalse(AppDriver.fileContains(sidecar, "stroke-noether"));

        JSONObject ink = new JSONObject(new String(BradaniaCore.emptyInk(id), StandardCharsets.UTF_8));
        // A pen stroke of three points.
        JSONObject stroke = new JSONObject().put("id", "stroke-noether").put("tool", "pen")
                .put("points", new JSONArray("[[10,20],[30,40],[50,45]]"));
        // One page entry, for page 0, holding the stroke.
        ink.getJSONArray("pdf").put(new JSONObject().put("pageIndex", 0)
                .put("strokes", new JSONArray().put(stroke)));
        server.addFile(EMAIL, id, "Bradania handwriting (do not delete) " + id + "." + BradaniaCore.ulid()
                + ".bradania-ink.json", ink.toString().getBytes(StandardCharsets.UTF_8));

        String userId = Accounts.activeId();
        PaperRequest request = new PaperRequest(new AccountStore(app, userId), userId, id, "", "", pdf);
        // PrefStore.invoke takes the request and the c that AppDriver.await supplies. Whatever the
        // call produces is what await returns here.
        Object result = AppDriver.await(c -> new PrefStore(app, null).invoke(request, c));
        assertEquals(Boolean.TRUE, result);
        assertTrue(AppDriver.fileContains(sidecar, "stroke-noether"));
    }
}
