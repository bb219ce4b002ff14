package unnamed;

import java.util.List;

/**
 * A no-argument callback bound to two values, told apart by kind: 20 (model, onClick) opens the
 * selected folder through onClick; 22 (model, toggle) extends the shift-selection to the end of the
 * list; 23 (model, status) picks a reading status tab.
 */
public final class BoundAction implements Action {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LibraryViewModel model = (LibraryViewModel) first;
        switch (kind) {
            case 20: {
                ClickCallback onClick = (ClickCallback) second;
                Folder folder = model.getSelectedFolder();
                if (onClick != null && folder != null) {
                    onClick.invoke(folder, null);
                }
                break;
            }
            case 22: {
                List<Document> documents = model.filteredDocuments();
                if (!documents.isEmpty()) {
                    ((TriCallback) second).invoke(model, documents.get(documents.size() - 1), Boolean.TRUE);
                }
                break;
            }
            case 23:
                model.getReadFilterState().setValue((ReadFilter) second);
                break;
            default:
                throw new IllegalStateException("No bound action of kind " + kind);
        }
        return ca7.a;
    }
}
