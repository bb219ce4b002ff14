// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy, the policy that decides whether
// a new value of a mutable state counts as a change.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** A snapshot mutation policy over any values. */
public interface MutationPolicy extends SnapshotMutationPolicy<Object> {

    /** Whether the two values count as the same, so that writing one over the other is no change. */
    default boolean isEquivalent(Object a, Object b) {
        return equivalent(a, b);
    }
}
