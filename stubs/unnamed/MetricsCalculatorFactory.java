// Stands in for androidx.window.layout.WindowMetricsCalculator (its companion, which makes the
// calculator) under a made-up name.
package unnamed;

import androidx.window.layout.WindowMetricsCalculator;

/** The factory of window metrics calculators. */
public final class MetricsCalculatorFactory {
    public static final WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;

    private MetricsCalculatorFactory() {
    }
}
