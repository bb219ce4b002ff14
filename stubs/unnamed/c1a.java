// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags under its minified
// name: a composable that calls another with its own changed flags (a restart lambda, a lambda
// body) passes them through this first.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Changed-flag helpers of the Compose runtime. */
public final class c1a {

    private c1a() {
    }

    /**
     * The changed flags to hand on when the call is made again with the values of the last call:
     * every parameter marked "different" becomes "same", while "same", "static", "uncertain" and
     * the stability bits stay.
     */
    public static int b(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
