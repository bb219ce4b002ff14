// Stands in for a shrinker-made helper that R8 placed in the io.sentry package: the shared throws
// of a builder's missing-value check (j, handing on to java.util.Objects.requireNonNull, which
// throws NullPointerException with the given message) and of a when that no branch matched (l).
package io.sentry;

import java.util.Objects;

/** Throws for a required value that is missing. */
public final class a2 {
    private a2() {
    }

    /** Throws NullPointerException with message, e.g. "Null flags". */
    public static void j(String message) {
        Objects.requireNonNull(null, message);
    }

    /** Throws for a when over a value that no branch matched. */
    public static void l() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
