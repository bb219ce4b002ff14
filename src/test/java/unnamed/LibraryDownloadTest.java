package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.ReferenceServer;

/**
 * Library papers fetched for reading: one tapped on the library screen, which DocumentSync fetches
 * behind the paywall and hands to the reader, and a bulk download run as work. The tap starts the
 * activity, so it has a class of its own: a second activity in one test class sees no sync.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadTest {
    private static final String EMAIL = "emmy@example.org";
    private static final String PASSWORD = "rings";

    private Application app;
    private ReferenceServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startSignedIn(EMAIL, PASSWORD, "Emmy", "Noether");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedPaperDownloadsBehindThePaywall() throws Exception {
        String free = server.addDocument(EMAIL, "{\"title\":\"Free Paper\",\"year\":1950}");
        server.addFile(EMAIL, free, "free.pdf", ReaderOpenTest.pdf("Free"));

        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Free Paper");
        // Unpaid, a paper not yet fetched stays behind the paywall: no reader opens.
        AppDriver.click(window, "Free Paper");
        AppDriver.waitFor(window, "");
        assertEquals(null, AppDriver.find(window, MarginStripView.class));

        // A paper the free allowance has already fetched opens unpaid.
        app.getSharedPreferences("purchase_allowance", 0).edit()
                .putString("scholar.purchase.freeFetchedDocumentIDs", "[\"" + free + "\"]").commit();
        AppDriver.click(window, "Free Paper");
        MarginStripView reader = null;
        for (int i = 0; i < 400 && (reader == null || reader.pageLayout == null); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = AppDriver.find(window, MarginStripView.class);
        }
        assertEquals(1, reader.pageLayout.holder.size());

        AppDriver.finish(controller);
    }

    @Test
    public void bulkDownloadRunsAsWorkAndReportsProgress() throws Exception {
        java.util.List<Document> papers = new java.util.ArrayList<>();
        for (String title : new String[]{"Ideal Theory", "Invariant Theory", "Unfiled Notes"}) {
            String id = server.addDocument(EMAIL, "{\"title\":\"" + title + "\",\"year\":1921}");
            if (!title.startsWith("Unfiled")) {
                server.addFile(EMAIL, id, title + ".pdf", ("%PDF-1.4 " + title).getBytes("UTF-8"));
            }
            papers.add(new Document(id, title, "", java.util.Collections.emptyList(), 1921,
                    java.util.Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null));
        }
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        java.util.List<String> messages = new java.util.ArrayList<>();
        BulkDownloadController controller = new BulkDownloadController(new BulkDownloadController.Host() {
            public android.content.Context getContext() {
                return app;
            }

            public void showMessage(String message) {
                messages.add(message);
            }
        }, model.getDocumentSync());
        AppDriver.setPaid(app, true);
        try {
            // The screen follows the work's infos, as its collector of kind 3 does.
            kotlinx.coroutines.flow.Flow<java.util.List<androidx.work.WorkInfo>> flow =
                    androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWorkFlow(BulkDownloadWorker.WORK_NAME);
            kotlinx.coroutines.BuildersKt.launch(model.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> flow.collect(
                            new DownloadWorkflowCollector(new kotlin.jvm.internal.Ref.BooleanRef(),
                                    new kotlin.jvm.internal.Ref.IntRef(), controller, 3), c));
            model.getDocumentSync().downloadBulk(new java.util.ArrayList<>(papers));
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (int i = 0; i < 400 && (messages.isEmpty() || model.getDocumentSync().getBulkGate().getValue() != null); i++) {
                Thread.sleep(30);
                AppDriver.settle();
                BulkDownloadProgress progress = controller.getProgress().getValue();
                if (progress != null) {
                    seen.add(progress.getCompleted());
                }
            }
            assertEquals(java.util.Arrays.asList(app.getString(com.bradania.mendeley.R.string.library_bulk_download_failed, 2, 1)), messages);
            assertTrue(seen.toString(), seen.size() > 1);
            assertEquals(null, model.getDocumentSync().getBulkGate().getValue());
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(papers.get(0).getId(), papers.get(1).getId())),
                    model.getDocumentSync().getSyncedIds());
        } finally {
            AppDriver.setPaid(app, false);
        }
    }
}
