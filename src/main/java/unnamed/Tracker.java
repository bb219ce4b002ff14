package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The app's usage tracker; CitationCatalog.TRACKER holds one. */
public final class Tracker {
    /** Whether uses are sent at all; off, track does nothing. */
    public static volatile boolean enabled = true;

    /** The uses already sent in this process; each is sent once. */
    private static final Set<TrackEvent> sent = Collections.synchronizedSet(EnumSet.noneOf(TrackEvent.class));

    /** Sends event once per process as a "Feature.used" event, while tracking is enabled. */
    public static void track(TrackEvent event) {
        if (!enabled || !sent.add(event)) {
            return;
        }
        Analytics.sendEvent("Feature.used", Collections.singletonMap("feature", event.value), null);
    }
}
