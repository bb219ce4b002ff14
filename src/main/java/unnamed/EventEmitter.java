package unnamed;

/** Where a screen's one-off events are sent, each to be handled once. */
public interface EventEmitter {
    /** Sends event on. */
    void emit(Object event);
}
