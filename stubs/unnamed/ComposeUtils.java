// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags under a made-up
// name: a restart lambda passes the changed flags of the last call through it first.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Changed-flag helper of the Compose runtime. */
public final class ComposeUtils {

    private ComposeUtils() {
    }

    /** The changed flags for the call made again with the last call's values. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
