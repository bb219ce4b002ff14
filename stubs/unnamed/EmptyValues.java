// Stands in for kotlin.collections.EmptyList, the shared read-only empty list that emptyList()
// returns.
package unnamed;

import java.util.List;

/** The shared empty list. LIST and EMPTY_LIST are the same object under the two names callers use. */
public final class EmptyValues {
    /** The read-only empty list. */
    public static final List LIST = kotlin.collections.CollectionsKt.emptyList();

    /** The same list as LIST. */
    public static final List EMPTY_LIST = LIST;

    private EmptyValues() {
    }
}
