/*
 * Drives LibraryViewModel directly, without an activity, to check how filteredDocuments narrows
 * and orders three fixed documents. setUp builds a model over an AccountStore and a main coroutine
 * scope, then loads documents a, b and c. Each test sets one of the model's state holders (search
 * query, sort order, read filter or tag filters) and compares the ids of filteredDocuments in
 * order. The default order is by title, so "Apples", "Mango notes" and "zebra studies" give b, c,
 * a.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library list's search, tag and reading-status filters and its sort orders. */
@RunWith(RobolectricTestRunner.class)
public class LibraryListTest {
    private LibraryViewModel model;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        model = new LibraryViewModel(new AccountStore(context, null), context, CoroutineScopeKt.MainScope());
        model.setDocuments(Arrays.asList(
                document("a", "zebra studies", "Smith", 2001, Arrays.asList("biology"), true),
                document("b", "Apples", "Jones", 2010, Collections.emptyList(), false),
                document("c", "Mango notes", "Zhang", 2010, Arrays.asList("fruit"), false)));
    }

    @Test
    public void searchMatchesTitleAuthorsOrTagsAndSortsByTitle() {
        // "an" occurs in c's "Mango notes" and "Zhang" and in no title, author or tag of a or b,
        // so only c is left.
        model.getSearchQueryState().setValue("an");
        assertEquals(Arrays.asList("c"), ids(model.filteredDocuments()));
        // An empty query filters nothing, leaving all three in title order.
        model.getSearchQueryState().setValue("");
        assertEquals(Arrays.asList("b", "c", "a"), ids(model.filteredDocuments()));
        // Upper-case "BIO" still matches a's tag "biology", so the search ignores case and looks
        // at tags too.
        model.getSearchQueryState().setValue("BIO");
        assertEquals(Arrays.asList("a"), ids(model.filteredDocuments()));
    }

    @Test
    public void statusAndTagFiltersNarrowAndYearSortBreaksTiesByTitle() {
        // Under year sort, b and c (both 2010) come before a (2001), so newer years go first. The
        // tie between b and c falls back to title, with Apples before Mango.
        model.getSortOrderState().setValue(LibrarySort.YEAR);
        assertEquals(Arrays.asList("b", "c", "a"), ids(model.filteredDocuments()));
        // Only a is marked read, so READ keeps it alone, still under year sort.
        model.getReadFilterState().setValue(ReadFilter.READ);
        assertEquals(Arrays.asList("a"), ids(model.filteredDocuments()));
        model.getReadFilterState().setValue(ReadFilter.ALL);
        // The read filter is set back to ALL first so that it no longer narrows the list; only c
        // carries the tag fruit.
        model.getTagFiltersState().setValue(Collections.singleton("fruit"));
        assertEquals(Arrays.asList("c"), ids(model.filteredDocuments()));
    }

    /**
     * Fills the other Document arguments with fixed values; the single author string also becomes
     * the one-item author list.
     */
    private static Document document(String id, String title, String authors, int year, List<String> tags,
            boolean read) {
        return new Document(id, title, authors, Arrays.asList(authors), year, tags, read, false, false,
                "2020-01-01T00:00:00Z", true, null, null);
    }

    /**
     * The ids keep the list's order, which is what the assertions compare.
     */
    private static List<String> ids(List<Document> documents) {
        List<String> ids = new ArrayList<>();
        for (Document document : documents) {
            ids.add(document.getId());
        }
        return ids;
    }
}
