package unnamed;

/** The base of subscribers that wrap another subscriber. */
public abstract class SubscriberBase {
    public final Subscriber subscriber;

    protected SubscriberBase(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
