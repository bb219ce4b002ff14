package unnamed;

import android.os.SystemClock;

/** A clock: wall time and time since boot, in milliseconds. */
public abstract class ClockBase {
    /** The system's clocks. */
    public static final ClockBase SOURCE = new ClockBase() {
        @Override
        public long readMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long readFallback() {
            return System.currentTimeMillis();
        }

        @Override
        public long readElapsed() {
            return SystemClock.elapsedRealtime();
        }
    };

    /** Wall-clock time. */
    public abstract long readMillis();

    /** The time read when no other reading applies. */
    public abstract long readFallback();

    /** Time since boot. */
    public abstract long readElapsed();
}
