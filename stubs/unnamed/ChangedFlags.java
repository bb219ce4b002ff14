// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags under a made-up
// name: composables that call another with their own changed flags (restart lambdas, lambda
// bodies) pass them through this first.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Changed-flag helpers of the Compose runtime. */
public final class ChangedFlags {

    private ChangedFlags() {
    }

    /**
     * The changed flags to hand on when the call is made again with the values of the last call:
     * every parameter marked "different" becomes "same", while "same", "static", "uncertain" and
     * the stability bits stay.
     */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Same as update. */
    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
