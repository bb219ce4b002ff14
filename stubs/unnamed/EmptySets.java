// Stands in for kotlin.collections.EmptySet under a made-up name: the shared empty set.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The empty set of the Kotlin standard library. */
public final class EmptySets {
    public static final Set EMPTY = SetsKt.emptySet();

    private EmptySets() {
    }
}
