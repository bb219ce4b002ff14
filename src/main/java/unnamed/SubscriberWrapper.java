package unnamed;

public final class SubscriberWrapper extends SubscriberBase {

    public SubscriberWrapper(Subscriber subscriber) {
        super(subscriber);
    }
}
