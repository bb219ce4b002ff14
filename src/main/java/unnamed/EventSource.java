package unnamed;

/** A source of events that listeners subscribe to. */
public interface EventSource {
    void addListener(DrawFunction listener);

    void removeListener(DrawFunction listener);
}
