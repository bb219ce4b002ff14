// Stands in for kotlin.coroutines.Continuation under a made-up name: the continuation that suspend
// lambdas are created for and complete into.
package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation of any result. */
public interface ContinuationRef extends Continuation<Object> {
}
