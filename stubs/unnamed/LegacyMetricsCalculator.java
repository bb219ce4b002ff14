// Stands in for androidx.window's window-bounds calculation before API 30 under a made-up name; it
// and the API 30 and 34 forms hand on to the served WindowMetricsCalculator, which picks the
// calculation for the running API level itself.
package unnamed;

import android.content.Context;

import androidx.window.layout.WindowMetricsCalculator;

/** Works out the current window's metrics. */
public class LegacyMetricsCalculator {
    public static final LegacyMetricsCalculator INSTANCE = new LegacyMetricsCalculator();

    LegacyMetricsCalculator() {
    }

    /** The current window metrics of the context's window (an Activity, service or app context). */
    public final Metrics computeMetrics(Context context, Object densityHelper) {
        return new Metrics(new WindowBounds(WindowMetricsCalculator.Companion.getOrCreate()
                .computeCurrentWindowMetrics(context).getBounds()));
    }

    /** Window metrics: the bounds. */
    public static final class Metrics {
        public final WindowBounds bounds;

        public Metrics(WindowBounds bounds) {
            this.bounds = bounds;
        }
    }
}
