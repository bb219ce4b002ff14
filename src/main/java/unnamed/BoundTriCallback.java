package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A three-argument callback bound to two values, told apart by kind.
 * 6 (onClick, range) is the selection toggle: (model, document, selected) sets every document
 * from the range's anchor to document selected or not. 7 (model, toggle) is the select callback:
 * (document, selected, unused) hands on to toggle with the model.
 */
public final class BoundTriCallback implements TriCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundTriCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 6: {
                LibraryViewModel model = (LibraryViewModel) a;
                Document document = (Document) b;
                boolean selected = Boolean.TRUE.equals(c);
                Set<String> ids = new LinkedHashSet<>(model.getSelectedIds());
                for (Document item : ((LibrarySelectionRange) second).to(document)) {
                    if (selected) {
                        ids.add(item.getId());
                    } else {
                        ids.remove(item.getId());
                    }
                }
                model.getSelectedIdsState().setValue(ids);
                return ca7.a;
            }
            case 7:
                return ((TriCallback) second).invoke(first, a, b);
            default:
                throw new IllegalStateException("No bound callback of kind " + kind);
        }
    }
}
