// Stands in for kotlin.coroutines.Continuation under its minified name: the continuation that a
// suspend call completes into.
package unnamed;

/** A continuation of any result. */
public interface rs0 extends kotlin.coroutines.Continuation<Object> {
}
