// Stand-in for the runtime's three known mutation policies (SnapshotStateKt's neverEqualPolicy,
// structuralEqualityPolicy and referentialEqualityPolicy), each wrapping the real one.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** One of the runtime's known mutation policies. Each exists once, so they compare by identity. */
public final class PolicyHolder implements MutationPolicy {

    /** Referential equality: values are the same only when they are the same object. */
    public static final PolicyHolder instance = new PolicyHolder(SnapshotStateKt.referentialEqualityPolicy());

    /** Never equal: every write is a change. */
    public static final PolicyHolder neverEqual = new PolicyHolder(SnapshotStateKt.neverEqualPolicy());

    /** Structural equality: values are the same when equals says so. */
    public static final PolicyHolder structuralEquality = new PolicyHolder(SnapshotStateKt.structuralEqualityPolicy());

    private final SnapshotMutationPolicy<Object> policy;

    private PolicyHolder(SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return this.policy.equivalent(a, b);
    }
}
