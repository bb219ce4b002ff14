// Stand-in for the Play Billing library's log event message under a made-up name: the data that a
// billing logger sends through its transport.
package unnamed;

/** A billing log event. */
public final class Deferred2 {
    /** The event's payload as the transport sends it. */
    public final Object data;

    public Deferred2(Object data) {
        this.data = data;
    }
}
