// Stands in for the options of androidx.window's window metrics calculator under a made-up name:
// the helper that turns display metrics into densities.
package unnamed;

/** Options of a window metrics calculation. */
public final class MetricsOptions {
    /** Handed to the calculation; the served androidx.window works densities out itself. */
    public final Object densityHelper;

    public MetricsOptions(Object densityHelper) {
        this.densityHelper = densityHelper;
    }
}
