/*
 * Orders objects by the keys its selector picks from them, for kinds 11, 15 and 16; any other kind
 * is refused on the first comparison.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** A Comparator on the keys a selector picks; kinds 11, 15 and 16 order by ascending key, nulls first. */
public final class SelectorComparator implements Comparator<Object> {
    public final int kind;
    public final Function1 selector;

    public SelectorComparator(int kind, Function1 selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 11:
            case 15:
            case 16:
                // Both keys must be Comparable with each other, or the cast or compareTo throws;
                // for example, keys null and "b" compare negative.
                return ComparisonsKt.compareValues((Comparable) this.selector.invoke(a), (Comparable) this.selector.invoke(b));
            default:
                // The kind is only checked here, so a bad kind builds fine and fails at its first
                // compare.
                throw new IllegalStateException("SelectorComparator kind " + this.kind);
        }
    }
}
