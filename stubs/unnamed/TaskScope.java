// Stands in for kotlinx.coroutines.CoroutineScope under a made-up name: the scope that the code
// launches its tasks in. Scope, a composition's scope, is one; of() gives any other scope this name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface TaskScope extends CoroutineScope {

    /** scope under this name: itself when it is one already, else a scope of the same context. */
    static TaskScope of(CoroutineScope scope) {
        return scope instanceof TaskScope ? (TaskScope) scope : scope::getCoroutineContext;
    }
}
