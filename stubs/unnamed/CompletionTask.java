// Stands in for kotlinx.coroutines.Deferred under the name that AllCompletionState (the app's copy
// of awaitAll's state) uses for the tasks it waits on.
package unnamed;

import kotlinx.coroutines.Deferred;

/** A coroutine result still to come, that awaitAll waits for. */
public interface CompletionTask<T> extends Deferred<T> {
}
