package unnamed;

/** Counts of reader features used, overall and in the reading session that runs now. */
public final class UsageCounters {
    /** Held while the counters change. */
    public static final Object lock = new Object();
    /** Figures opened from links since the app started. */
    public static int figureOpens;
    /** The reading session that runs now, or null. */
    public static ActiveSession activeSession;
    /** Figures opened from links in the running session. */
    public static int sessionFigureOpens;

    private UsageCounters() {
    }
}
