/*
 * Two Robolectric tests of the background sync worker, built on SignedInTest's server, its EMAIL
 * account and app. The first launches MainActivity with one server document. It then polls
 * WorkManager for the unique work named BackgroundSyncWorker.WORK_NAME and checks that there is a
 * single enqueued periodic request, repeating every six hours, that needs a connected network. The
 * second prepares local and server state, enqueues a one-time run of the worker and polls its
 * WorkInfo until it finishes. It then checks the pulled-annotation count, the sidecar contents and
 * the stored last page. Both tests poll in 30 ms sleeps with AppDriver.settle() between them and
 * stop after a fixed number of rounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.core.BradaniaCore;
import com.bradania.mendeley.sync.BackgroundSyncWorker;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The background sync of the papers' annotations and ink, which the library's launch job queues. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest extends SignedInTest {
    @Test
    public void launchQueuesThePeriodicSyncWhileOnline() throws Exception {
        // The library needs something to show, and waiting for this title marks the launch as
        // done.
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Nuclear Fission");
        List<WorkInfo> infos = null;
        // Up to 200 rounds of 30 ms, about six seconds. The loop always runs at least once, so
        // infos is never null afterwards, and an empty list fails the size assert with 0.
        for (int i = 0; i < 200 && (infos == null || infos.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(BackgroundSyncWorker.WORK_NAME).get();
        }
        // The activity is finished before the asserts, so it is closed even when one of them
        // fails.
        AppDriver.finish(controller);
        assertEquals(1, infos.size());
        WorkInfo info = infos.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        // Six hours is 21,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(6), info.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, info.getConstraints().getRequiredNetworkType());
    }

    /**
     * The worker, run as WorkManager runs the queued sync, brings a new highlight down (not to a PDF
     * converted from a bundle), and takes up where another device read on, later than here, as the
     * paper's ink carries it.
     */
    @Test
    public void workerRunPullsTheAnnotationsAndReadingStateOfFetchedPapers() throws Exception {
        AppDriver.setPaid(app, true);
        // The returned id links the paper to the server annotations, the ink file name and the
        // page state used below.
        String id = addPaper("{\"title\":\"Nuclear Fission\",\"year\":1939}", "fission.pdf",
                ReaderOpenTest.pdf("Disintegration of Uranium by Neutrons"));
        // Opening the paper once fetches its PDF into the account's catalog.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Nuclear Fission");
        AppDriver.click(window, "Nuclear Fission");
        // The sidecar path is only known once an opened document is listed in OpenDocuments. Each
        // round first resolves the path, then waits for the file to exist, for up to 400 rounds of
        // 30 ms (about 12 s).
        File sidecar = null;
        for (int i = 0; i < 400 && (sidecar == null || !sidecar.isFile()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            if (sidecar == null && !OpenDocuments.INSTANCE.getReferences().isEmpty()) {
                sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
            }
        }
        AppDriver.finish(controller);
        // The highlight is added after the activity is closed, so only the worker run can bring it
        // down.
        server.addAnnotation(EMAIL, "{\"document_id\":\"" + id + "\",\"type\":\"highlight\","
                + "\"text\":\"slow neutrons\",\"color\":{\"r\":255,\"g\":235,\"b\":59}}");
        // Starts from the core's empty ink for this id and adds a reading state from another
        // device: page index 4, dated one day ahead so it is later than any local reading state.
        JSONObject ink = new JSONObject(new String(BradaniaCore.emptyInk(id), StandardCharsets.UTF_8));
        ink.getJSONObject("readingState").put("tablet", new JSONObject().put("lastPageIndex", 4)
                .put("updatedAt", Instant.now().plus(1, ChronoUnit.DAYS).toString()));
        // The file name is a fixed prefix, the paper id, a fresh ulid and the .bradania-ink.json
        // suffix, the same shape CatalogInkSyncTest uses.
        server.addFile(EMAIL, id, "Bradania handwriting (do not delete) " + id + "." + BradaniaCore.ulid()
                + ".bradania-ink.json", ink.toString().getBytes(StandardCharsets.UTF_8));

        // A PDF converted from a bundle keeps its annotations here: the server's for it stay there.
        String page = server.addDocument(EMAIL, "{\"title\":\"Fission Notes\",\"year\":1939}");
        // The catalog entry pairs the local key notes-file with the server document page.
        new CatalogStore(app, AccountPrefs.getActiveAccountId()).put(new CatalogEntry("notes-file", page, "", "Fission Notes", null, true, 1));
        File converted = new AccountStore(app, null).getDocumentFile("notes-file");
        // Writing a real PDF where the account store keeps notes-file gives that entry a document
        // on disk, whose sidecar is checked at the end.
        java.nio.file.Files.write(converted.toPath(), ReaderOpenTest.pdf("Fission Notes"));
        server.addAnnotation(EMAIL, "{\"document_id\":\"" + page + "\",\"type\":\"highlight\","
                + "\"text\":\"fast neutrons\",\"color\":{\"r\":255,\"g\":235,\"b\":59}}");

        // A one-time request for the same worker class runs it now, without waiting for the
        // periodic schedule.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackgroundSyncWorker.class).build();
        WorkManager.getInstance(app).enqueue(request);
        WorkInfo info = null;
        // isFinished() is true for SUCCEEDED, FAILED and CANCELLED, so the loop also stops on a
        // failure, and the next assert reports it.
        for (int i = 0; i < 400 && (info == null || !info.getState().isFinished()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // The expected count is exactly 1: the slow neutrons highlight. The fast neutrons
        // highlight on the converted paper must not be counted.
        assertEquals(1, info.getOutputData().getInt("annotationsPulled", 0));
        assertTrue(AppDriver.fileContains(sidecar, "slow neutrons"));
        assertFalse(AppDriver.fileContains(AnnotationFiles.sidecarFor(converted), "fast neutrons"));
        // lastPageIndex is compared as an Integer object, which is the value 4 taken from the
        // other device's reading state.
        assertEquals(Integer.valueOf(4), PageStateStore.load(id).lastPageIndex);
    }
}
