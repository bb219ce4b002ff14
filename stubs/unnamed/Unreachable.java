// Stands in under a made-up name for the throw that Kotlin puts after an exhaustive `when` on a
// sealed type: kotlin.NoWhenBranchMatchedException.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The branch an exhaustive `when` never takes. */
public final class Unreachable {
    private Unreachable() {
    }

    /** Throws NoWhenBranchMatchedException. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
