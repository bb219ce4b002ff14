package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Single rows of the drawer's collections: (item scope, composer, changed) draws the filter
 * field of a CollectionFilter (kind 7) or the new-collection row that runs its action (kind 8).
 */
public final class SectionLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object value;

    public SectionLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 7:
                LibraryDrawerKt.CollectionFilterField((CollectionFilter) value, ((cx1) composer).getComposer(), 0);
                break;
            case 8:
                LibraryDrawerKt.CreateCollectionRow((nv1) value, ((cx1) composer).getComposer(), 0);
                break;
            default:
                throw new IllegalStateException("No section row of kind " + kind);
        }
        return ca7.a;
    }
}
