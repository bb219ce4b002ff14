// Stands in for okhttp3.Dispatcher under its minified name: the dispatcher of a client's calls. It
// wraps the real one, since the real class is final.
package unnamed;

import okhttp3.Dispatcher;

/** A call dispatcher; dispatcher is the served one that the client is built with. */
public final class a7a {
    public final Dispatcher dispatcher;

    /** A new dispatcher of its own, as `Dispatcher()` makes. */
    public a7a() {
        this(new Dispatcher());
    }

    public a7a(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
