/*
 * Adds a paper, puts one highlight for it on the server, opens the paper from the library, and
 * polls until the highlight's text shows up in the paper's annotation file. It then waits for the
 * sync status to stop reporting a pass in progress and checks the pass's summary message. The
 * annotation file is only known once OpenDocuments lists an opened reference, so it is looked up
 * inside the polling loop rather than before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A paper opened in the reader syncs its annotations: the server's highlight comes down into the
 * annotation file beside the PDF, through the native core.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderSyncTest extends SignedInPaidTest {
    @Test
    public void openedPaperSyncsItsAnnotations() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        // The document_id is the id addIdealTheory returned, which ties the server's highlight to
        // the paper opened below.
        server.addAnnotation(EMAIL, "{\"document_id\":\"" + id + "\",\"type\":\"highlight\","
                + "\"text\":\"ascending chain condition\",\"color\":{\"r\":255,\"g\":235,\"b\":59}}");

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        // Stays null until OpenDocuments lists an opened reference, which can be some polls after
        // the click.
        File sidecar = null;
        // Up to 400 polls of 30 ms, about 12 seconds, before the assertion below reports that
        // nothing came down.
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "ascending chain condition"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            if (sidecar == null && !OpenDocuments.INSTANCE.getReferences().isEmpty()) {
                sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
            }
        }
        assertTrue(AppDriver.fileContains(sidecar, "ascending chain condition"));
        // The pass reports what it moved.
        SyncController sync = OpenDocuments.INSTANCE.getLastOpened().getAnnotationSyncManager();
        // The file can hold the highlight while the status still says syncing, so the message is
        // read only after syncing ends or 100 polls run out.
        for (int i = 0; i < 100 && sync.status.getValue().getSyncing(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // One received matches the single highlight put on the server; none were made here, so
        // none are sent.
        assertEquals("Annotations synced: 1 received, 0 sent \u00b7 ink up to date", sync.status.getValue().getMessage());
        AppDriver.finish(activity);
    }
}
