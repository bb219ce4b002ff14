// Stand-in for Google's datatransport event (com.google.android.datatransport.Event) under a
// made-up name: a billing log event and its priority; event() gives the served event.
package unnamed;

import com.google.android.datatransport.Event;

/** An event to send, with its priority. */
public final class TransportEvent {
    public final Deferred2 payload;
    public final EventPriority priority;

    public TransportEvent(Deferred2 payload, EventPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    /** The served datatransport event. */
    public Event<Object> event() {
        switch (priority) {
            case HIGHEST:
                return Event.ofUrgent(payload.data);
            case VERY_LOW:
                return Event.ofTelemetry(payload.data);
            default:
                return Event.ofData(payload.data);
        }
    }
}
