/*
 * Per-stream counter of a running total and its acknowledged part, kept so that acknowledged never
 * passes total. update and getUnacknowledged lock the same counter monitor.
 */
package unnamed;

public final class WindowCounter {

    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    public static void update(WindowCounter counter, long delta, long acknowledgedDelta, int flags) {
        // Flag bit 1 drops delta and bit 2 drops acknowledgedDelta, so flags 3 turns the call into
        // a bare check.
        if ((flags & 0x01) != 0) {
            delta = 0;
        }
        if ((flags & 0x02) != 0) {
            acknowledgedDelta = 0;
        }
        synchronized (counter) {
            // Negative deltas throw before any change, but the last check runs after both
            // additions: with total 100 and acknowledged 60, an acknowledgedDelta of 50 throws and
            // leaves 100 and 110 behind.
            if (!(delta >= 0)) throw new IllegalStateException("Check failed.");
            if (!(acknowledgedDelta >= 0)) throw new IllegalStateException("Check failed.");
            counter.total += delta;
            counter.acknowledged += acknowledgedDelta;
            if (!(counter.total >= counter.acknowledged)) throw new IllegalStateException("Check failed.");
        }
    }

    public final synchronized long getUnacknowledged() {
        return total - acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + streamId
                + ", total=" + total
                + ", acknowledged=" + acknowledged
                + ", unacknowledged=" + getUnacknowledged() + ")";
    }
}
