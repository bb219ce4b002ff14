// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under a made-up name: a place of the
// composition that read a TrackedLambda and recomposes when the lambda's body changes. It wraps
// the real scope.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

/** A recompose scope that read a tracked lambda. */
public final class InvalidationScope {

    /** The real scope of the composition. */
    public final RecomposeScopeImpl scope;

    /** Recomposes this scope when asked. */
    public final RecomposeOwner owner = RecomposeOwner.INSTANCE;

    public InvalidationScope(RecomposeScopeImpl scope) {
        this.scope = scope;
    }

    /**
     * True when other may take this scope's place in a lambda's list: this scope is no longer
     * valid, or both stand for the same group of the composition.
     */
    boolean replaceableWith(RecomposeScopeImpl other) {
        return !scope.getValid() || scope == other || scope.getAnchor() == other.getAnchor();
    }
}
