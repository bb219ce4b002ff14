// Stands in for kotlin.coroutines.AbstractCoroutineContextElement, the base of context elements
// that are stored under a fixed key. It is that class, so its elements go into real contexts.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** A coroutine context element kept under key. */
public abstract class ContextElement extends AbstractCoroutineContextElement {

    public ContextElement(Renderer key) {
        super(key);
    }

    /** An element kept under a key of the coroutines library, e.g. CoroutineExceptionHandler.Key. */
    public ContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
