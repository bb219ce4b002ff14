package unnamed;

import kotlin.coroutines.Continuation;

/**
 * LaunchedEffect body keyed on the focus trigger: any trigger but 0 focuses the search field once it
 * is attached.
 */
public final class FocusEffect implements BiCallback {
    public final int trigger;
    public final FocusHandle searchFocus;

    public FocusEffect(int trigger, Object continuation, FocusHandle searchFocus) {
        this.trigger = trigger;
        this.searchFocus = searchFocus;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (trigger == 0 || searchFocus == null) {
            return ca7.a;
        }
        return LibraryRouteWorkKt.focusSearchField(searchFocus, (Continuation) continuation);
    }
}
