// Stands in for Guava's ListenableFuture under a minified name: what ConditionalFlowSelector's
// async step returns. It is a real ListenableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that runs listeners when it completes. */
public interface q28 extends ListenableFuture<Object> {
}
