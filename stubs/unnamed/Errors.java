// Stands in for Kotlin's error(...) (kotlin.PreconditionsKt) and Compose's
// throwIllegalStateException, and for the NoWhenBranchMatchedException that compiled Kotlin throws
// when an exhaustive `when` meets a value it has no branch for.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The errors that compiled Kotlin raises through a helper call. */
public final class Errors {
    private Errors() {
    }

    /** Throws IllegalStateException with message: a state the code cannot go on from. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws NoWhenBranchMatchedException: an exhaustive when met an unknown value. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
