package unnamed;

import kotlin.jvm.functions.Function1;

/** A sort key of a value; kind picks which. Kind 28 keys a CatalogRow by how it matched. */
public final class SortKeyLambda implements Function1<Object, Comparable<?>> {
    private final int kind;

    public SortKeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object value) {
        switch (this.kind) {
            case 28:
                return ((CatalogRow) value).source;
            default:
                throw new IllegalStateException("no sort key of kind " + this.kind);
        }
    }
}
