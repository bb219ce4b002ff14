package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The papers a batch job covers. */
public final class LibraryItems {
    private LibraryItems() {
    }

    /**
     * The library's documents in scope, in library order: all of them, the selected ones, or the
     * members of the focused folder (none without a focused folder or its member list).
     */
    public static List<Document> visibleItems(LibraryViewModel viewModel, ItemScope scope) {
        List<Document> documents = viewModel.getDocuments();
        Set<String> ids;
        switch (scope) {
            case ALL:
                return documents;
            case SELECTION:
                ids = viewModel.getSelectedIds();
                break;
            case COLLECTION: {
                Folder folder = viewModel.getSelectedFolder();
                Map<String, Set<String>> memberships = viewModel.getMemberships();
                ids = folder == null || memberships == null ? null : memberships.get(folder.id);
                break;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(scope));
        }
        if (ids == null || ids.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<Document> result = new ArrayList<>();
        for (Document document : documents) {
            if (ids.contains(document.getId())) {
                result.add(document);
            }
        }
        return result;
    }
}
