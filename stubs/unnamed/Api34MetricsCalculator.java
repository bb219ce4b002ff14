// Stands in for androidx.window's window-bounds calculation on API 34 and up under a made-up name;
// see LegacyMetricsCalculator.
package unnamed;

/** Works out the current window's metrics on API 34 and up. */
public final class Api34MetricsCalculator extends LegacyMetricsCalculator {
    public static final Api34MetricsCalculator INSTANCE = new Api34MetricsCalculator();

    private Api34MetricsCalculator() {
    }
}
