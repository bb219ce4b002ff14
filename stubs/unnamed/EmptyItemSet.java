// Stand-in for kotlin.collections.EmptySet under a made-up name: Kotlin's shared empty set.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The empty read-only set. */
public final class EmptyItemSet {
    /** Kotlin's empty set. */
    public static final Set VALUE = SetsKt.emptySet();

    private EmptyItemSet() {
    }
}
