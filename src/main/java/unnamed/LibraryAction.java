package unnamed;

import java.util.Collections;

/**
 * The library screen's no-argument callbacks on its model, told apart by kind:
 * 17 closes the import dialog, 18 cancels the WebDAV storage dialog, 19 refreshes the library (SyncRunner kind 0),
 * 20 ends the selection, 21 closes the swipe-action dialog, 22 opens the header menu, 23 selects
 * every listed document, 24 clears the query, status and tag filters that hide a folder's documents.
 */
public final class LibraryAction implements Action {
    public final LibraryViewModel viewModel;
    public final int kind;

    public LibraryAction(LibraryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LibraryViewModel model = viewModel;
        switch (kind) {
            case 17:
                model.showImport.setValue(Boolean.FALSE);
                break;
            case 18:
                model.storageRequest.setValue(null);
                break;
            case 19:
                LibraryListSync.start(model);
                break;
            case 20:
                model.selectionAnchor.setValue(null);
                model.clearSelection();
                break;
            case 21:
                model.swipeActions.setValue(null);
                break;
            case 22:
                model.getShowSortMenu().setValue(Boolean.TRUE);
                break;
            case 23:
                model.selectAll();
                break;
            case 24:
                model.getReadFilterState().setValue(ReadFilter.ALL);
                model.getSearchQueryState().setValue("");
                model.getTagFiltersState().setValue(Collections.emptySet());
                break;
            default:
                throw new IllegalStateException("No library action of kind " + kind);
        }
        return ca7.a;
    }
}
