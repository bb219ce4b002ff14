// Stands in for kotlinx.coroutines' Channel() factory under a made-up name.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/** Makes channels. */
public final class Channels {
    private Channels() {
    }

    /**
     * A channel of capacity (-1 is conflated); mask bits 1 and 2 take the default overflow and
     * undelivered-element handling.
     */
    public static Channel create(int capacity, int mask, Object marker) {
        return new Channel(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null));
    }
}
