package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Owns a coroutine scope whose work ends when the owner is done. */
public final class ScopeOwner {
    public final CoroutineScope scope;

    public ScopeOwner(CoroutineScope scope) {
        this.scope = scope;
    }
}
