package unnamed;

/**
 * The timer state that AnnotationUtils.KeyedEffects remembers: how long the current key has been
 * in the composition, read from the remembered clock (a Function0 giving milliseconds).
 */
public final class io1 {
    private final nv1 clock;
    private Object key;
    private long startedAt;
    private boolean started;
    private boolean reporting;

    /** A timer that reads time from clock, which answers a Long of milliseconds. */
    public io1(nv1 clock) {
        this.clock = clock;
    }

    /** Starts timing key from now; an earlier key stops counting. */
    public synchronized void start(Object key) {
        this.key = key;
        this.startedAt = now();
        this.started = true;
    }

    /** Stops timing when key is still the one being timed. */
    public synchronized void stop(Object key) {
        if (this.started && this.key == key) {
            this.key = null;
            this.started = false;
        }
    }

    /** The milliseconds since the current key started; 0 when no key is timed. */
    public synchronized long elapsed() {
        return this.started ? Math.max(0L, now() - this.startedAt) : 0L;
    }

    /**
     * Marks whether the elapsed time is being reported to the composable's onChange; answers
     * whether it was before, so that the end of a report run is seen once.
     */
    public synchronized boolean setReporting(boolean reporting) {
        boolean was = this.reporting;
        this.reporting = reporting;
        return was;
    }

    private long now() {
        return ((Number) this.clock.invoke()).longValue();
    }
}
