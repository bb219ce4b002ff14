package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the key that SuspendTask 12 pairs with the value worked out from it. */
public final class KeyedProducer {
    /** Gives the key; run once for each pair. */
    public final Function0 producer;

    public KeyedProducer(Function0 producer) {
        this.producer = producer;
    }
}
