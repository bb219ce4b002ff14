package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's bulk download, started from the header menu after the notification prompt, with its progress under the list;
 * more papers than work input holds go in one run too.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryBulkDownloadTest extends SignedInPaidTest {
    @After
    public void unpay() {
        AppDriver.setPaid(app, false);
    }

    @Test
    public void menuDownloadsEveryPaperWithProgress() throws Exception {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String title : new String[]{"Spinning Top", "Partial Equations", "Saturn Rings"}) {
            String id = server.addDocument(EMAIL, "{\"title\":\"" + title + "\",\"year\":1888}");
            if (!title.startsWith("Saturn")) {
                server.addFile(EMAIL, id, title + ".pdf", ReaderOpenTest.pdf(title));
                ids.add(id);
            }
        }
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Saturn Rings");
        AppDriver.clickDescribed(window, app.getString(R.string.library_more));
        AppDriver.clickInWindows(app.getString(R.string.purchase_feature_download));
        // The first download asks for the notification permission and waits for the answer; a refusal
        // lets it go on.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                org.robolectric.Shadows.shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        AppDriver.settle();
        assertTrue(androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(BulkDownloadWorker.WORK_NAME).get().isEmpty());
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        // The banner counts the papers through while the work runs; the paper without a PDF fails.
        String done = app.getString(R.string.library_bulk_download_failed, 2, 1);
        boolean progressShown = false;
        String text = "";
        for (int i = 0; i < 400 && !text.contains(done); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            text = AppDriver.screenText(window);
            progressShown |= text.contains("/3");
        }
        assertTrue(text, text.contains(done));
        assertTrue(progressShown);
        AppDriver.finish(controller);
        DocumentSync sync = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope()).getDocumentSync();
        sync.loadSyncState();
        assertEquals(new java.util.HashSet<>(ids), sync.getSyncedIds());

        // More papers than work input holds (10 KB of ids and titles) go in one run too; the
        // server knows none of them.
        java.util.ArrayList<Document> papers = new java.util.ArrayList<>();
        for (int i = 0; i < 150; i++) {
            papers.add(new Document("missing-" + i, "A paper whose title runs on for a good many words, as titles do, number " + i, "",
                    java.util.Collections.emptyList(), 2000, java.util.Collections.emptyList(), false, false, false, null, true, null, null));
        }
        sync.downloadBulk(papers);
        int failed = -1;
        for (int i = 0; i < 1000 && failed != 150; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            for (androidx.work.WorkInfo info : androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(BulkDownloadWorker.WORK_NAME).get()) {
                failed = info.getState().isFinished() ? info.getOutputData().getInt("failed", -1) : -1;
            }
        }
        assertEquals(150, failed);
    }
}
