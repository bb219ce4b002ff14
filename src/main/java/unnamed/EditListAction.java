package unnamed;

import java.util.List;

/** Kind 14: hands the list's items to the edit callback, then runs the done callback. */
public final class EditListAction implements nv1 {
    public final DrawFunction onEdit;
    public final List items;
    public final nv1 onDone;
    public final int kind;

    public EditListAction(DrawFunction onEdit, List items, nv1 onDone, int kind) {
        this.onEdit = onEdit;
        this.items = items;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 14) {
            throw new IllegalStateException("No edit action of kind " + kind);
        }
        onEdit.invoke(items);
        onDone.invoke();
        return ca7.a;
    }
}
