// Stands in for androidx.window's window-bounds calculation on API 30 to 33 under a made-up name;
// see LegacyMetricsCalculator.
package unnamed;

/** Works out the current window's metrics on API 30 to 33. */
public final class Api30MetricsCalculator extends LegacyMetricsCalculator {
    public static final Api30MetricsCalculator INSTANCE = new Api30MetricsCalculator();

    private Api30MetricsCalculator() {
    }
}
