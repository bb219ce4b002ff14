package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Events of the current app session, kept in memory for diagnostics. */
public final class SessionLog {
    private static final SessionLog instance = new SessionLog();

    /** The events in the order they happened; a synchronized list. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private SessionLog() {
    }

    /** The log of this process. */
    public static SessionLog get() {
        return instance;
    }
}
