// Stand-in for Guava's com.google.common.base.Preconditions state check under a made-up name
// (message first); it hands on to the real Preconditions.
package unnamed;

import com.google.common.base.Preconditions;

/** State checks as the app's copied Guava code calls them. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException with message when expression is false. */
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
