package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * An item of the library drawer's list: (item scope, index, composer, changed) draws the row of
 * items at index. Kind 0 is a view of the library (a LibraryFilter), shown on a tap before
 * onClick runs; kind 1 a section item, handed to onClick (a DrawFunction) on a tap.
 */
public final class CatalogRowLambda implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final LibraryViewModel model;
    public final Object onClick;
    public final int kind;

    public CatalogRowLambda(List items, LibraryViewModel model, Object onClick, int kind) {
        this.items = items;
        this.model = model;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Object item = items.get((Integer) index);
        switch (kind) {
            case 0:
                LibraryDrawerKt.ModeRow(model, (LibraryFilter) item, (nv1) onClick, ((cx1) composer).getComposer(), 0);
                break;
            case 1:
                LibraryDrawerKt.ToggleRow(item, (DrawFunction) onClick, ((cx1) composer).getComposer(), 0);
                break;
            default:
                throw new IllegalStateException("No catalog row of kind " + kind);
        }
        return ca7.a;
    }
}
