// Stands in for Guava's ImmediateFuture under a minified name; i is its NULL, a future done with
// null (Futures.immediateFuture(null)).
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future that is done from the start. */
public final class j28 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements q28 {
    public static final j28 i = new j28(Futures.immediateFuture(null));

    private j28(ListenableFuture<Object> done) {
        super(done);
    }
}
