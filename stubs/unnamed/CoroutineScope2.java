// Stands in for kotlinx.coroutines.CoroutineScope under a made-up name. It is that interface, and
// also a yv0 (the minified name of the same interface), so one scope passes both names and is
// handed straight to launch.
package unnamed;

/** A scope that coroutines are started in: its context carries their parent job and dispatcher. */
public interface CoroutineScope2 extends yv0 {

    /** The scope's coroutine context, seen as a CoroutineContextHolder. */
    default CoroutineContextHolder getContext() {
        return CoroutineContextHolder.of(getCoroutineContext());
    }

    /**
     * value seen as a CoroutineScope2, so the app's casts hold: a scope made by kotlinx or Compose
     * is seen through one; anything else is returned as it is.
     */
    static Object of(Object value) {
        if (value instanceof kotlinx.coroutines.CoroutineScope && !(value instanceof CoroutineScope2)) {
            kotlinx.coroutines.CoroutineScope real = (kotlinx.coroutines.CoroutineScope) value;
            return (CoroutineScope2) real::getCoroutineContext;
        }
        return value;
    }
}
