// Stands in for kotlinx.coroutines.CoroutineScope under its minified name, whose one member,
// coroutineContext, the code calls h(). It is that interface, so a yv0 is handed straight to
// launch and the other coroutine builders.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A scope that coroutines are started in: its context carries their parent job and dispatcher. */
public interface yv0 extends CoroutineScope {

    /** The scope's coroutine context. */
    default CoroutineContext h() {
        return getCoroutineContext();
    }
}
