// Stands in for kotlin.collections.EmptyList under a minified name: the shared empty list.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holds Kotlin's empty list. */
public final class se1 {
    /** The empty list (emptyList()). */
    public static final List h = CollectionsKt.emptyList();

    private se1() {
    }
}
