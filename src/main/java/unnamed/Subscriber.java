package unnamed;

/** A subscriber that a SubscriberBase hands events on to. */
public interface Subscriber {
}
