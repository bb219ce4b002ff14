/*
 * Drives one LibraryViewModel through a sequence of filter, folder, sync and sort settings over
 * five fixed papers, checking after each step the ids that filteredDocuments yields, in order. The
 * steps share the model's state, so each assertion depends on what the earlier steps left set: the
 * folder checks reuse the duplicates step's papers, and the read filter stays at UNREAD from the
 * trash step until the last step resets it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's views: duplicates by normalised title and year, kept together; unfiled papers only
 * once every folder is loaded; a folder still loading shows what its sync has seen, never the whole
 * library; the trash ignores the reading-status filter; read papers not cited yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewRulesTest {

    @Test
    public void viewsFollowTheirRules() {
        Context context = RuntimeEnvironment.getApplication();
        LibraryViewModel model = new LibraryViewModel(new AccountStore(context, null), context, CoroutineScopeKt.MainScope());
        model.setDocuments(Arrays.asList(document("a", "\u00dcber die Zahlen", 1936, true),
                document("b", "uber die  Zahlen!", 1936, false), document("c", "Uber die Zahlen", 1937, false),
                document("d", "Apples", 2010, false), document("e", "APPLES", 2010, false)));

        // Case, accents and punctuation do not tell titles apart, the year does; each set stays together.
        model.getLibraryFilterState().setValue(LibraryFilter.DUPLICATES);
        // c shares the normalised title of a and b but not their year, so it drops out; the Apples
        // pair comes before the Zahlen pair and each pair stays adjacent.
        assertEquals(Arrays.asList("d", "e", "b", "a"), ids(model));

        model.getFoldersState().setValue(Arrays.asList(new Folder("f1", "Read", null), new Folder("f2", "Later", null)));
        model.getMembershipsState().setValue(Map.of("f1", Set.of("a", "b")));
        // Only f1 is in the loaded set here; f2 is still loading, and its sync has seen c so far.
        model.setFolderSyncState(new FolderSyncState("2020-01-01T00:00:00Z", Set.of("f1"), Set.of(),
                Map.of("f2", Set.of("c")), true, 0));
        model.getLibraryFilterState().setValue(LibraryFilter.UNSORTED);
        // With f2 not loaded, unfiled papers are withheld, so even d and e are left out.
        assertEquals(Collections.emptyList(), ids(model));

        model.getLibraryFilterState().setValue(LibraryFilter.ALL);
        model.getSelectedFolderState().setValue(new Folder("f2", "Later", null));
        assertEquals(Arrays.asList("c"), ids(model));
        model.setFolderSyncState(new FolderSyncState("2020-01-01T00:00:00Z", Set.of("f1"), Set.of(), Map.of(), true, 0));
        // Once f2's sync has seen nothing, the still-loading folder shows nothing, not the whole
        // library.
        assertEquals(Collections.emptyList(), ids(model));

        model.getSelectedFolderState().setValue(null);
        model.setFolderSyncState(new FolderSyncState("2020-01-01T00:00:00Z", Set.of("f1", "f2"), Set.of(), Map.of(), false, 0));
        model.getLibraryFilterState().setValue(LibraryFilter.UNSORTED);
        model.getSortOrderState().setValue(LibrarySort.TITLE);
        // Both folders are loaded now: a and b are filed in f1, leaving c, d and e, ordered by
        // title with the Apples pair first.
        assertEquals(Arrays.asList("d", "e", "c"), ids(model));

        model.setTrash(Collections.singletonList(document("t", "Old notes", 1990, true)));
        model.getReadFilterState().setValue(ReadFilter.UNREAD);
        model.getLibraryFilterState().setValue(LibraryFilter.TRASH);
        // t is read, yet the UNREAD filter does not hide it in the trash.
        assertEquals(Arrays.asList("t"), ids(model));

        model.getReadFilterState().setValue(ReadFilter.ALL);
        model.getLibraryFilterState().setValue(LibraryFilter.READ_NOT_CITED);
        // a is the only read paper among the five.
        assertEquals(Arrays.asList("a"), ids(model));
    }

    private static Document document(String id, String title, int year, boolean read) {
        return new Document(id, title, "Noether", Arrays.asList("Noether"), year, Collections.emptyList(), read,
                false, false, "2020-01-01T00:00:00Z", true, null, null);
    }

    /**
     * Keeps filteredDocuments' order, so the assertions check order as well as membership.
     */
    private static List<String> ids(LibraryViewModel model) {
        List<String> ids = new ArrayList<>();
        for (Document document : model.filteredDocuments()) {
            ids.add(document.getId());
        }
        return ids;
    }
}
