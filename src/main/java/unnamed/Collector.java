package unnamed;

import java.util.ArrayList;

/** Gathers events with their handlers, in arrival order, until the owner hands them on. */
public final class Collector {
    /** The events gathered so far, oldest first. */
    public final ArrayList<PendingEvent> listeners = new ArrayList<>();
}
