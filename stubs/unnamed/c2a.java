// Stands in for kotlin.ResultKt under its minified name: the check at the start of each step of a
// suspend function's state machine, which rethrows the failure that the previous step resumed with.
package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result checks as the minified code calls them. */
public final class c2a {
    private c2a() {
    }

    /** Throws the exception held by result when it is a failed Result; otherwise does nothing. */
    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
