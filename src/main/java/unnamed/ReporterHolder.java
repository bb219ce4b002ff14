package unnamed;

/** The build that crash reports are filed under, set just before Sentry starts. */
public final class ReporterHolder {
    /** Release name from Crash.createReporter; null until Sentry has first been started. */
    public static volatile String current;

    private ReporterHolder() {
    }
}
