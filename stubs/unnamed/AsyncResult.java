// Stands in for com.google.common.util.concurrent.ListenableFuture, under a made-up name: a
// future that runs listeners when it completes. It is a real ListenableFuture, so values of it
// pass into Guava's Futures and into library code unchanged.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A result that is ready later; addListener runs a callback once it is done. */
public interface AsyncResult extends ListenableFuture<Object> {
}
