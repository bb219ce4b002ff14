package unnamed;

/** Observes events; SlotHandler is one. */
public interface EventObserver {
}
