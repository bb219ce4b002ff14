// Stands in for io.sentry.Hint under its minified name: the callers build an empty one for
// r4.b().s(error, hint, callback). The real Hint is final, so this is a plain class, and r4.s
// hands a new empty io.sentry.Hint on in its place.
package io.sentry;

/** An empty hint of a captured exception. */
public final class l0 {
    public l0() {
    }
}
