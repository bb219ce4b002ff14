package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.bradania.mendeley.mendeley.MendeleyApiException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the library sync rests on: when an automatic sync may resume pending folders, that a
 * folder whose papers still load is not taken as matched, and how a margin stamp is taken out of
 * a document's notes when the server refuses a stale write (412).
 */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncRulesTest {
    private static final String STAMP = "Rings whose ideals satisfy the chain condition";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LibraryViewModel.Companion.getThrottleByAccount().clear();
        AppDriver.setPaid(app, false);
    }

    @Test
    public void automaticSyncResumesPendingFoldersOnlyWithinItsLimits() {
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        model.setDocuments(Collections.singletonList(new Document("d", "Held", "", Collections.emptyList(),
                2000, Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null)));
        model.getFoldersState().setValue(Arrays.asList(new Folder("f1", "Read", null), new Folder("f2", "Later", null)));
        String longAgo = "2020-01-01T00:00:00Z";

        // Unpaid, only a required resume runs, and only the pending folder: never after three
        // attempts, and not while the throttle holds.
        model.setFolderSyncState(state(longAgo, true, 0));
        assertEquals(Collections.singletonList("f2"), ((FolderSync) plan(model)).folderIds);
        model.setFolderSyncState(state(longAgo, true, 3));
        assertSame(NoSync.INSTANCE, plan(model));
        model.setFolderSyncState(state(longAgo, false, 0));
        assertSame(NoSync.INSTANCE, plan(model));
        model.setFolderSyncState(state(longAgo, true, 0));
        model.throttle().nextAllowedAt = System.currentTimeMillis() + 600000L;
        assertSame(NoSync.INSTANCE, plan(model));
        model.throttle().nextAllowedAt = null;

        AppDriver.setPaid(app, true);
        // With a paid plan, a folder sync begun over an hour ago is left alone unless it must resume.
        model.setFolderSyncState(state(longAgo, false, 0));
        assertSame(NoSync.INSTANCE, plan(model));
        model.setFolderSyncState(state(longAgo, true, 0));
        assertTrue(plan(model) instanceof FolderSync);
        model.setFolderSyncState(state(Instant.now().minusSeconds(60).toString(), false, 0));
        assertTrue(plan(model) instanceof FolderSync);
    }

    @Test
    public void aFolderMatchesOnlyOnceItsPapersAreIn() {
        LibraryViewModel model = new LibraryViewModel(new AccountStore(app, null), app,
                kotlinx.coroutines.CoroutineScopeKt.MainScope());
        model.setDocuments(Collections.singletonList(new Document("d", "Held", "", Collections.emptyList(),
                2000, Collections.emptyList(), false, false, false, "2020-01-01T00:00:00Z", true, null, null)));
        Folder read = new Folder("f1", "Read", null);
        Folder later = new Folder("f2", "Later", null);
        model.getFoldersState().setValue(Arrays.asList(read, later));
        model.setMemberships(java.util.Map.of("f1", Set.of("d"), "f2", Set.of("d")));
        // Only f1's memberships are in: f2's list may lack papers yet, so the library says it loads.
        model.setFolderSyncState(state("2020-01-01T00:00:00Z", false, 0));
        model.getSelectedFolderState().setValue(later);
        assertFalse(model.matchesFolder("f2"));
        model.getSelectedFolderState().setValue(read);
        assertTrue(model.matchesFolder("f1"));
    }

    @Test
    public void marginStampIsTakenOutOnceTheNotesHoldStill() throws Exception {
        String notes = "<p>Bradania notes</p><p><span style=\"background-color: #fde047\">" + STAMP
                + "</span> (p. 2)</p><p>Bradania · 2024-05-01</p>";
        List<String> written = new ArrayList<>();

        // A 412 ends the first attempt; the second reads the notes again and writes with their new time.
        int[] reads = {0};
        StampOutcome outcome = clean(STAMP, notes, reads, new int[] {412}, written);
        assertEquals(StampOutcome.WRITTEN, outcome);
        assertEquals(2, reads[0]);
        assertEquals(1, written.size());
        assertFalse(written.get(0).contains(STAMP));
        assertTrue(written.get(0).contains("Bradania notes"));
        assertTrue(written.get(0).endsWith("|2024-05-01T10:00:02Z"));

        written.clear();
        assertNull(clean(STAMP, notes, new int[] {0}, new int[] {412, 412}, written));
        assertTrue(written.isEmpty());
        // Stamp bodies under 16 characters are never matched.
        assertEquals(StampOutcome.CLEAN, clean("Short stamp", notes.replace(STAMP, "Short stamp"), new int[] {0},
                new int[0], written));
        // Notes without a readable last-modified time are never written.
        assertEquals(StampOutcome.UNDATED, clean(STAMP, notes, null, new int[0], written));
        assertTrue(written.isEmpty());
    }

    private static FolderSyncState state(String startedAt, boolean resumeRequired, int attempts) {
        return new FolderSyncState(startedAt, Set.of("f1"), Set.of(), java.util.Map.of(), resumeRequired, attempts);
    }

    private static SyncPlan plan(LibraryViewModel model) {
        return model.planSync(false, SyncTrigger.AUTOMATIC, true);
    }

    /**
     * Runs the cleanup over notes read afresh each time (at 10:00:0n for read n; undated when reads is
     * null) whose writes fail with the given statuses in turn; each write that lands is kept as
     * "notes|lastModified".
     */
    private static StampOutcome clean(String stamp, String notes, int[] reads, int[] failures, List<String> written)
            throws Exception {
        int[] writes = {0};
        return (StampOutcome) AppDriver.await(c -> NoteMarginStampCleaner.INSTANCE.writeNotesWithRetry(
                new ArrayList<>(List.of(stamp)),
                read -> new NoteBody(notes, reads == null ? null : "2024-05-01T10:00:0" + ++reads[0] + "Z"),
                (text, lastModified, w) -> {
                    if (writes[0] < failures.length) {
                        throw AppDriver.<RuntimeException>sneaky(new MendeleyApiException(failures[writes[0]++], "refused"));
                    }
                    written.add(text + "|" + lastModified);
                    return Unit.INSTANCE;
                }, "doc", c));
    }
}
