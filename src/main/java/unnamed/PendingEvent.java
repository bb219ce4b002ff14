package unnamed;

/** An event waiting in a Collector together with the handler it is to be handed to. */
public final class PendingEvent {
    public final Object event;
    public final EventHandler handler;

    public PendingEvent(Object event, EventHandler handler) {
        this.event = event;
        this.handler = handler;
    }
}
