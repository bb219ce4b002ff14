// Stand-in for androidx.compose.runtime.RecomposeScopeOwner under a made-up name: what an
// InvalidationScope asks to recompose it. It hands on to the real scope's owner through
// RecomposeScopeImpl.invalidateForResult, which does nothing once the scope is released.
package unnamed;

import androidx.compose.runtime.InvalidationResult;

/** The owner that recomposes invalidated scopes. */
public final class RecomposeOwner {

    /** The one owner; the real owner is looked up from each scope. */
    public static final RecomposeOwner INSTANCE = new RecomposeOwner();

    private RecomposeOwner() {
    }

    /** Marks scope for recomposition; instance is the changed value, or null for any. */
    public InvalidationResult invalidate(InvalidationScope scope, Object instance) {
        return scope.scope.invalidateForResult(instance);
    }
}
