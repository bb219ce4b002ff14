// Stands in for kotlinx.coroutines.CoroutineScope under a made-up name: the scope that a suspend
// lambda receives and launches its children in.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. */
public interface CoroutineScopeRef extends CoroutineScope {
}
