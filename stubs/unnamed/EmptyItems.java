// Stand-in for kotlin.collections.EmptyList under a made-up name: Kotlin's shared empty list.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The empty read-only list. */
public final class EmptyItems {
    /** Kotlin's empty list. */
    public static final List VALUE = CollectionsKt.emptyList();
    /** The same list. */
    public static final List INSTANCE = VALUE;

    private EmptyItems() {
    }
}
