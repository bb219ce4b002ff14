package unnamed;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * A comparator built over another function; kind picks which. Kind 18 compares by the key that a
 * Function1 gives (null first); kind 17 orders CatalogRows by a Comparator and then by title,
 * ignoring case; kind 22 orders map entries by a Comparator and then by key, ignoring case.
 */
public final class ComparatorLambda implements Comparator<Object> {
    private final int kind;
    private final Object inner;

    public ComparatorLambda(int kind, Object inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 17: {
                int first = ((Comparator) this.inner).compare(a, b);
                return first != 0 ? first
                        : String.CASE_INSENSITIVE_ORDER.compare(((CatalogRow) a).title, ((CatalogRow) b).title);
            }
            case 22: {
                int first = ((Comparator) this.inner).compare(a, b);
                return first != 0 ? first : String.CASE_INSENSITIVE_ORDER.compare(
                        String.valueOf(((Map.Entry) a).getKey()), String.valueOf(((Map.Entry) b).getKey()));
            }
            case 18: {
                Function1 key = (Function1) this.inner;
                return ComparisonsKt.compareValues((Comparable) key.invoke(a), (Comparable) key.invoke(b));
            }
            default:
                throw new IllegalStateException("no comparator of kind " + this.kind);
        }
    }
}
