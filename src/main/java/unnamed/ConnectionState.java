package unnamed;

/** The connection settings handed over for a paper to open with, until a pane takes them up (ConnectionConfig). */
public final class ConnectionState {
    /** The settings waiting, or null. */
    public static final MutableState2 current = StateFactory.newState(null);

    private ConnectionState() {
    }
}
