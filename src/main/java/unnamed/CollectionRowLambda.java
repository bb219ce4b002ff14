package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * The drawer's collection rows: (item scope, index, composer, changed) draws the Collection2 at
 * index; indented when some folder is unfolded, and a tap while filtering also clears the filter.
 */
public final class CollectionRowLambda implements Function4<Object, Object, Object, Object, Object> {
    public final List collections;
    public final LibraryViewModel model;
    public final boolean indented;
    public final nv1 onClick;
    public final boolean filtering;
    public final CollectionFilter filter;

    public CollectionRowLambda(List collections, LibraryViewModel model, boolean indented, nv1 onClick,
            boolean filtering, CollectionFilter filter) {
        this.collections = collections;
        this.model = model;
        this.indented = indented;
        this.onClick = onClick;
        this.filtering = filtering;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Collection2 collection = (Collection2) collections.get((Integer) index);
        LibraryDrawerKt.CollectionDrawerRow(model, collection, indented, onClick, filtering, filter,
                ((cx1) composer).getComposer(), 0);
        return ca7.a;
    }
}
