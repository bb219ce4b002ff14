package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A text selection's state, with the scope its background work runs in. */
public final class SelectionState2 {
    public final CoroutineScope scope;

    public SelectionState2(CoroutineScope scope) {
        this.scope = scope;
    }
}
