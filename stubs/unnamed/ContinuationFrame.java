// Stands in for kotlin.coroutines.Continuation under a made-up name: the continuation that a
// suspend call completes into.
package unnamed;

/** A continuation of any result. */
public interface ContinuationFrame extends kotlin.coroutines.Continuation<Object> {
}
