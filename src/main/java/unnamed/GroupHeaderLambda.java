package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The first row of the drawer's groups: (item scope, composer, changed) draws the personal
 * library (kind 10), shown on a tap before onClick runs.
 */
public final class GroupHeaderLambda implements Function3<Object, Object, Object, Object> {
    public final LibraryViewModel model;
    public final nv1 onClick;
    public final int kind;

    public GroupHeaderLambda(LibraryViewModel model, nv1 onClick, int kind) {
        this.model = model;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 10) {
            throw new IllegalStateException("No group header of kind " + kind);
        }
        LibraryDrawerKt.GroupRow(model, null, onClick, ((cx1) composer).getComposer(), 0);
        return ca7.a;
    }
}
