package unnamed;

/** An item with the time it happened, in milliseconds. */
public class TimedItem {
    public final long timestamp;

    public TimedItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
