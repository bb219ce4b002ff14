/*
 * Runs the library against the test reference server through MainActivity for launch sync, trash,
 * groups and picked PDFs. It also drives LibraryViewModel on its own for the upload queue, failed
 * syncs and the unpaid sync plan. Background work is awaited by polling with short sleeps and
 * settle calls until server or screen text changes. Wherever a test turns the paid plan on, a
 * finally block turns it off again, so later tests start unpaid. The helpers pick, pdf and
 * awaitPendingAdd feed files into the import paths and wait for the upload confirm.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's sync with the reference server, as the library screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncTest extends SignedInTest {
    @Test
    public void launchSyncListsTheServersLibrary() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"On Computable Numbers\",\"year\":1936,"
                + "\"authors\":[{\"first_name\":\"Alan\",\"last_name\":\"Turing\"}]}");
        server.addDocument(EMAIL, "{\"title\":\"A Mathematical Theory of Communication\",\"year\":1948}");
        // The id is kept so the paper can be trashed before the app starts, which leaves it on the
        // server but out of the library list.
        String trashed = server.addDocument(EMAIL, "{\"title\":\"Retracted Draft\",\"year\":1999}");
        // The trash is done on the server before the activity is built, so the launch sync already
        // sees the paper trashed.
        AppDriver.await(c -> new AccountStore(app, null).trashDocument(trashed, c));
        // The group feeds the shared preference checked after the launch sync and gives the drawer
        // the entry clicked at the end.
        server.addGroup(EMAIL, "Compiler Club");

        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        // The text waitFor returns is the one snapshot the next three checks read.
        String text = AppDriver.waitFor(window, "On Computable Numbers");
        assertTrue(text, text.contains("On Computable Numbers"));
        assertTrue(text, text.contains("A Mathematical Theory of Communication"));
        assertTrue(text, !text.contains("Retracted Draft"));
        // The launch job keeps the account's groups for the family apps.
        assertTrue(app.getSharedPreferences("latex_family", 0).getString("groups", "").contains("Compiler Club"));

        // A paper chosen by a long press goes to the trash from the selection's footer.
        AppDriver.longClick(window, "A Mathematical Theory of Communication");
        androidx.compose.ui.semantics.SemanticsNode root =
                AppDriver.find(window, androidx.compose.ui.platform.ViewRootForTest.class).getSemanticsOwner().getRootSemanticsNode();
        // The node must be clickable, start with Trash and have a parent whose text mentions
        // selected. This picks the footer button over any other Trash entry on screen.
        androidx.compose.ui.semantics.SemanticsNode footerTrash = AppDriver.first(root,
                n -> n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                        && AppDriver.textOf(n).startsWith("Trash") && n.getParent() != null && AppDriver.textOf(n.getParent()).contains("selected"));
        ((kotlin.jvm.functions.Function0<?>) footerTrash.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // Polls up to 200 × 30 ms, about 6 s, for the trashed title to leave the screen.
        for (int i = 0; i < 200 && AppDriver.screenText(window).contains("A Mathematical Theory of Communication"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // The server copy must be gone too, not only the row on screen.
        assertTrue(server.documentJson(EMAIL).toString(), !server.documentJson(EMAIL).toString().contains("Communication"));
        text = AppDriver.screenText(window);
        assertTrue(text, !text.contains("A Mathematical Theory of Communication") && text.contains("On Computable Numbers"));

        // The trash lists the trashed papers alone.
        AppDriver.click(window, "Trash");
        // The trash must show both the paper trashed before launch and the one trashed from the
        // footer, and no live paper.
        text = AppDriver.waitFor(window, "Retracted Draft");
        assertTrue(text, !text.contains("On Computable Numbers") && text.contains("A Mathematical Theory of Communication"));

        // A group picked in the drawer heads its library with its name.
        AppDriver.click(window, app.getString(com.bradania.mendeley.R.string.library_title));
        AppDriver.clickDescribed(window, app.getString(com.bradania.mendeley.R.string.library_more));
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.library_drawer_views));
        // The 5000 scroll lets the drawer reach the group entry before it is clicked.
        AppDriver.scrollWindowShowing(app.getString(com.bradania.mendeley.R.string.library_drawer_views), 5000f);
        AppDriver.clickInWindows("Compiler Club");
        text = AppDriver.waitFor(window, "Compiler Club");
        assertTrue(text, text.contains("Compiler Club"));
        AppDriver.finish(controller);
    }

    @Test
    public void addedPdfsUploadOneAtATimeBehindThePaywall() throws Exception {
        // The view model is built without an activity, so each BatchImportTask is driven straight
        // through invoke.
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        // Each Uri points at a small cache file written by pdf.
        java.util.List<Uri> picked = java.util.Arrays.asList(pdf("first.pdf"), pdf("second.pdf"));
        // Unpaid, the paywall turns the add down and the queue goes.
        AppDriver.await(c -> new BatchImportTask(model, picked, app, null, 1).invoke(null, c));
        // The paywall refusal leaves the queue empty and the server without papers.
        assertEquals(0, model.getUploadQueue().size());
        assertTrue(server.documentJson(EMAIL).isEmpty());

        AppDriver.setPaid(app, true);
        try {
            // These are the same two picks, now paid: the first is uploaded at once and its
            // confirm dialog is awaited.
            AppDriver.await(c -> new BatchImportTask(model, picked, app, null, 1).invoke(null, c));
            PendingAdd first = awaitPendingAdd(model);
            assertEquals("first.pdf", first.sourceName);
            assertEquals(1, model.getUploadQueue().size());
            // Only the first file is on the server, because the second waits in the queue while
            // the first's confirm shows.
            assertEquals(1, server.documentJson(EMAIL).size());

            // A pick while the first's confirm shows waits in the queue behind it.
            AppDriver.await(c -> new BatchImportTask(model, java.util.Arrays.asList(pdf("third.pdf")), app, null, 1).invoke(null, c));
            // settle runs pending work so the queue includes the third pick before its size is
            // read.
            AppDriver.settle();
            assertEquals("first.pdf", model.getPendingUploadDialog().sourceName);
            // The queue holds second and third, while first, shown in the dialog, is no longer
            // counted in it.
            assertEquals(2, model.getUploadQueue().size());
            assertEquals(1, server.documentJson(EMAIL).size());

            // Confirming the first starts the second.
            model.confirmPendingUpload("first", "", "");
            // Confirming the first uploads the second and shows its dialog, which brings the
            // server's count to two.
            assertEquals("second.pdf", awaitPendingAdd(model).sourceName);
            assertEquals(2, server.documentJson(EMAIL).size());

            // A confirmed paper stays when the next start completes the add left pending.
            model.confirmPendingUpload("second", "", "");
            // Waits up to about 12 s for the model to list two documents before completing the
            // pending add.
            for (int i = 0; i < 400 && model.getDocuments().size() < 2; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            // The completion runs only after the confirmed second is listed, so the second is
            // among the documents it sees.
            AppDriver.await(c -> model.completePendingDocument(c));
            // The third may have started its own add meanwhile; the second is what must stay.
            assertTrue(server.documentJson(EMAIL).toString(), server.documentJson(EMAIL).toString().contains("\"title\":\"second\""));

            // The upload goes to the personal library, so one confirmed while a group shows is not listed in it.
            assertEquals("third.pdf", awaitPendingAdd(model).sourceName);
            // Switching to a group makes the model's list that group's, not the personal library
            // the third uploads to.
            model.getGroupState().setValue(new Group("group"));
            // The count is taken after the switch and before confirming, so any change could only
            // come from the third's upload.
            int listed = model.getDocuments().size();
            model.confirmPendingUpload("third", "", "");
            // First waits for the third to reach the server. The next loop then gives the list
            // about 3 s more to change before the equality is checked.
            for (int i = 0; i < 400 && !server.documentJson(EMAIL).toString().contains("\"title\":\"third\""); i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            for (int i = 0; i < 100 && model.getDocuments().size() == listed; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            assertEquals(listed, model.getDocuments().size());
        } finally {
            // The paid flag is reset so later tests start unpaid.
            AppDriver.setPaid(app, false);
        }
    }

    @Test
    public void pdfsPickedFromTheAddButtonUploadAndAreAddedOrFoundHeld() throws Exception {
        // The file lives in the app's cache directory, and Uri.fromFile turns it into the file Uri
        // the picker result carries.
        java.io.File file = new java.io.File(app.getCacheDir(), "picked.pdf");
        java.nio.file.Files.write(file.toPath(), ReaderOpenTest.pdf("Picked from the device"));
        AppDriver.setPaid(app, true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View window = controller.get().getWindow().getDecorView();
            // The upload's confirm takes the corrected authors, and Add lists the paper.
            pick(controller.get(), file);
            assertTrue(AppDriver.waitInWindows("Authors"));
            View confirm = AppDriver.windowShowing("Authors");
            // The corrected author typed here is what the list shows afterwards, which waitFor
            // looks for.
            AppDriver.type(confirm, "Authors", "Lovelace Ada");
            AppDriver.click(confirm, "Add");
            AppDriver.waitFor(window, "Lovelace Ada");
            assertEquals(1, server.documentJson(EMAIL).size());
            assertTrue(server.documentJson(EMAIL).get(0).contains("Lovelace"));

            // The same PDF again, picked with another: the confirm names the paper held, and Open
            // existing opens it, deletes the new upload and goes on to the other PDF.
            java.io.File other = new java.io.File(app.getCacheDir(), "other.pdf");
            java.nio.file.Files.write(other.toPath(), ReaderOpenTest.pdf("Another paper"));
            // Two files go back as ClipData, and the first, picked.pdf again, is uploaded anew
            // before its confirm shows.
            pick(controller.get(), file, other);
            // The confirm shows the duplicates notice in place of the plain add form.
            assertTrue(AppDriver.waitInWindows("Duplicates: picked"));
            AppDriver.click(AppDriver.windowShowing("Open existing"), "Open existing");
            // A page returned by waitForPage shows the existing paper opened in the reader.
            assertNotNull(AppDriver.waitForPage(window));
            // The other PDF's upload is then awaited on the server.
            for (int i = 0; i < 400 && !server.documentJson(EMAIL).toString().contains("other"); i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            // Two papers remain, because the duplicate upload was deleted, leaving the Lovelace
            // paper and other.
            assertEquals(2, server.documentJson(EMAIL).size());
            // The first server entry is still the original with the edited authors.
            assertTrue(server.documentJson(EMAIL).get(0).contains("Lovelace"));
        } finally {
            AppDriver.setPaid(app, false);
            AppDriver.finish(controller);
        }
    }

    /** Picks files in the add button's "Import PDFs" dialog, as the system picker answers, and waits for the first upload. */
    private void pick(MainActivity activity, java.io.File... files) throws Exception {
        // held is the server's count before the pick, so the wait below ends once one new upload
        // has arrived.
        int held = server.documentJson(EMAIL).size();
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.library_import_title), true);
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.library_import_pick));
        org.robolectric.shadows.ShadowActivity picker = org.robolectric.Shadows.shadowOf(activity);
        // The activity that was started for a result carries the request that the result must
        // answer.
        android.content.Intent request = picker.getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // A single file goes back as the intent's data.
        android.content.Intent picked = new android.content.Intent().setData(Uri.fromFile(files[0]));
        // With several files, the data is cleared and every file goes in ClipData, the form
        // ACTION_OPEN_DOCUMENT uses for multiple picks.
        if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri(null, Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
            }
            picked.setData(null).setClipData(clip);
        }
        // Delivers RESULT_OK with this intent to the activity's result handling, as the system
        // picker would.
        picker.receiveResult(request, android.app.Activity.RESULT_OK, picked);
        // Polls up to 400 × 30 ms, about 12 s.
        for (int i = 0; i < 400 && server.documentJson(EMAIL).size() == held; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // Exactly one new paper must be there when pick returns, even when several files were
        // picked.
        assertEquals(held + 1, server.documentJson(EMAIL).size());
    }

    /**
     * Writes a tiny file that starts with the PDF header followed by its own name, so the bytes
     * differ per file.
     */
    private Uri pdf(String name) throws Exception {
        java.io.File file = new java.io.File(app.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), ("%PDF-1.4 " + name).getBytes("UTF-8"));
        return Uri.fromFile(file);
    }

    /**
     * Returns null if no dialog appears within about 12 s, and callers then dereference it, so a
     * missing dialog ends the test with an exception.
     */
    private static PendingAdd awaitPendingAdd(LibraryViewModel model) throws Exception {
        for (int i = 0; i < 400 && model.getPendingUploadDialog() == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        return model.getPendingUploadDialog();
    }

    @Test
    public void failedSyncKeepsTheCachedLibraryAndSaysWhy() throws Exception {
        // cached holds one document and empty holds none, and both sync against the stopped
        // server.
        LibraryViewModel cached = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        cached.setDocuments(java.util.Collections.singletonList(new Document("d", "Held", "", java.util.Collections.emptyList(),
                2000, java.util.Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null)));
        LibraryViewModel empty = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        // Stopping the server makes every sync below fail as a network error.
        server.stop();

        AppDriver.await(c -> cached.runSync(false, SyncTrigger.LAUNCH, c));
        // With a document held, the message names the server unreachable and the cached list
        // stays.
        assertEquals(app.getString(com.bradania.mendeley.R.string.library_unreachable_cached), cached.getMessageState().getValue());
        assertEquals(1, cached.getDocuments().size());
        AppDriver.await(c -> empty.runSync(false, SyncTrigger.LAUNCH, c));
        // With nothing held, the list-failed message wraps the network sign-in failure text.
        assertEquals(app.getString(com.bradania.mendeley.R.string.library_list_failed,
                app.getString(com.bradania.mendeley.R.string.sign_in_failed_network)), empty.getMessageState().getValue());

        // The trash of an unreachable server stays empty, and the library goes on without a crash.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // The current handler is saved so it can be put back after the trash check.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected instead, so the assertion below can
        // list them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        cached.selectLibraryFilter(LibraryFilter.TRASH);
        // About 3 s of settling gives the trash load time to try and fail.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // The handler is restored before the asserts, so a failing assertion does not leave it
        // replaced.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(java.util.Collections.emptyList(), crashes);
        assertTrue(cached.getTrash().isEmpty());
        assertEquals(1, cached.getDocuments().size());
    }

    @Test
    public void unpaidLibraryLoadsOnceAndThenOnlyAtLaunch() {
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        // With no documents and no cursor, a manual trigger plans a full sync from the start, with
        // a null cursor.
        SyncPlan first = model.planSync(false, SyncTrigger.MANUAL, true);
        assertTrue(first instanceof FullSync);
        assertEquals(null, ((FullSync) first).cursor);
        // Right after, an automatic trigger plans nothing for the unpaid account.
        assertSame(NoSync.INSTANCE, model.planSync(false, SyncTrigger.AUTOMATIC, true));

        model.setDocuments(java.util.Collections.singletonList(new Document("d", "Held", "", java.util.Collections.emptyList(),
                2000, java.util.Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null)));
        // With a document and a cursor held, the unpaid account's manual syncs are locked
        // whichever value the first argument has.
        model.getSyncCursor().setValue("2026-12-01T00:00:00.000Z");
        assertSame(SyncLocked.INSTANCE, model.planSync(false, SyncTrigger.MANUAL, true));
        assertSame(SyncLocked.INSTANCE, model.planSync(true, SyncTrigger.MANUAL, true));
        // A launch still plans a full sync, and it resumes from the stored cursor.
        SyncPlan launch = model.planSync(false, SyncTrigger.LAUNCH, true);
        assertTrue(launch instanceof FullSync);
        assertEquals("2026-12-01T00:00:00.000Z", ((FullSync) launch).cursor);
    }
}
