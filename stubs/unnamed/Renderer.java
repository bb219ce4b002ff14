// Stands in for kotlin.coroutines.CoroutineContext.Key: the key under which an element is kept in
// a coroutine context. It is a real Key, so it looks elements up in real contexts too.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context key; it has no members of its own. */
public interface Renderer extends CoroutineContext.Key<CoroutineContext.Element> {
}
