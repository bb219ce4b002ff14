package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

/**
 * The frame-metrics listener of a SignalCache of kind 1: each frame's durations go into the
 * cache's histogram groups (payload), for the metrics whose bits are set in limit.
 */
public final class StateObserver implements Window.OnFrameMetricsAvailableListener {
    private static final int[] METRICS = {FrameMetrics.TOTAL_DURATION, FrameMetrics.INPUT_HANDLING_DURATION,
            FrameMetrics.LAYOUT_MEASURE_DURATION, FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION,
            FrameMetrics.COMMAND_ISSUE_DURATION, FrameMetrics.SWAP_BUFFERS_DURATION, FrameMetrics.UNKNOWN_DELAY_DURATION,
            FrameMetrics.ANIMATION_DURATION};

    private final SignalCache cache;

    public StateObserver(SignalCache cache) {
        this.cache = cache;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        SparseIntArray[] groups = (SparseIntArray[]) cache.payload;
        for (int i = 0; i < METRICS.length; i++) {
            if ((cache.limit & (1 << i)) != 0) {
                SignalCache.incrementBucket(groups[i], frameMetrics.getMetric(METRICS[i]));
            }
        }
    }
}
