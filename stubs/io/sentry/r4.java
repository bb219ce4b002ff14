// Stands in for io.sentry.Sentry under its minified name: r4.a() closes the SDK and r4.b() gives
// the current hub (Sentry.getCurrentHub()), on which s(...) is captureException(throwable, hint,
// scope callback). An r4 instance wraps that real io.sentry.IHub.
package io.sentry;

/** The Sentry SDK's static entry points, and the current hub that b() returns. */
public final class r4 {
    /** The real hub that captured exceptions go to. */
    private final IHub hub;

    private r4(IHub hub) {
        this.hub = hub;
    }

    /** Closes the SDK (Sentry.close()): the hub is disabled and nothing more is sent. */
    public static void a() {
        Sentry.close();
    }

    /** The current hub (Sentry.getCurrentHub()); a no-op hub while the SDK is closed. */
    public static r4 b() {
        return new r4(Sentry.getCurrentHub());
    }

    /**
     * Captures throwable on this hub (IHub.captureException) and returns the event's id, the empty
     * id when nothing was sent. hint is the io.sentry.l0 (Hint) the callers pass: a real
     * io.sentry.Hint is handed on as it is, anything else as a new empty Hint, which is what every
     * caller builds. callback adds the caller's tags to the event's scope.
     */
    public io.sentry.protocol.SentryId s(Throwable throwable, Object hint, ScopeCallback callback) {
        Hint sentryHint = hint instanceof Hint ? (Hint) hint : new Hint();
        return hub.captureException(throwable, sentryHint, callback);
    }
}
