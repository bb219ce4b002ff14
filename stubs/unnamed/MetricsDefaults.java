// Stands in for androidx.window's default window metrics calculator settings under a made-up name.
package unnamed;

/** The default options of window metrics calculations. */
public final class MetricsDefaults {
    public static final MetricsDefaults INSTANCE = new MetricsDefaults();
    public static final MetricsOptions options = new MetricsOptions(null);

    private MetricsDefaults() {
    }
}
