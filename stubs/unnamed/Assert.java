// Stand-in for Compose UI's failed-precondition throw (androidx.compose.ui.internal
// .InlineClassHelperKt.throwIllegalStateException) under a made-up name; it hands on to the real
// function.
package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Failing checks of the node tree. */
public final class Assert {
    private Assert() {
    }

    /** Throws IllegalStateException with message; used where a precondition does not hold. */
    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
