// Stands in for kotlinx.coroutines.CoroutineDispatcher under a made-up name; key is its companion
// context key.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher: the base of the app's executor-backed dispatchers. */
public abstract class TaskDispatcher extends CoroutineDispatcher {
    public static final CoroutineDispatcher.Key key = CoroutineDispatcher.Key;
}
