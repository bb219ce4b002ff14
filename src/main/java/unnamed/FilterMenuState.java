package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The library's filter menu: the context and scope its work runs in, and the send-notes session
 * that its send item has made ready and that waits to be confirmed.
 */
public final class FilterMenuState {
    public final Context context;
    /** Scope of the menu's jobs; choosing a filter runs in it. */
    public final CoroutineScope scope;
    /** The SendNotesSession waiting to be confirmed, or null when none waits. */
    public final MutableState2 pendingSend = StateFactory.newState(null);

    public FilterMenuState(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }
}
