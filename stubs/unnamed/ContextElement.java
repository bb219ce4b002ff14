// Stands in for kotlin.coroutines.AbstractCoroutineContextElement, the base of context elements
// that are stored under a fixed key. It is that class, so its elements go into real contexts.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

/** A coroutine context element kept under key. */
public abstract class ContextElement extends AbstractCoroutineContextElement {

    public ContextElement(Renderer key) {
        super(key);
    }
}
