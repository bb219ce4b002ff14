// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy under a made-up name, whose
// equivalence test the minified code names h. It is a MutationPolicy, so a state takes it.
package unnamed;

/** A mutation policy; h(a, b) says whether writing b over a is no change. */
public interface Binder extends MutationPolicy {

    boolean h(Object first, Object second);

    @Override
    default boolean equivalent(Object a, Object b) {
        return h(a, b);
    }
}
