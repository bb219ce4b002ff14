package unnamed;

/**
 * Counts the screens open that track a session, and tells onOpen (with the application context)
 * each time one opens; ContextDisposable 16 counts it off again.
 */
public final class SessionTracker {
    /** The number of tracked screens open, as a state that composables can read. */
    public static final MutableState2 state = StateFactory.newState(0);
    /** Tracked screens open now. */
    public static int openCount;
    /** Told of each opening; it publishes openCount in state unless the app sets another. */
    public static volatile ContextHandler onOpen = context -> state.setValue(openCount);

    private SessionTracker() {
    }
}
