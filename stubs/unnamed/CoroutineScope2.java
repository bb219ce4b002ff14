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
}
