package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts LibraryComposablesKt.LibraryRoute with the arguments and masks of its last call. The
 * kind names the exit of the route that installed it (0 web sign-in, 1 progress, 2 error banner,
 * 3 storage effect, 4 storage dialog, 5 content or skipped pass, 6 source picker); every kind
 * reruns the whole route.
 */
public final class LibraryRouteRecompose implements Function2<Object, Object, Object> {
    private final AccountStore api;
    private final ClickCallback onClick;
    private final ItemCallback onItem;
    private final Action onCrossSearch;
    private final Action onPendingClick;
    private final Action onExit;
    private final RouteArgs routeArgs;
    private final Action onArgsConsumed;
    private final PropertyHolder openRequest;
    private final Action onOpenHandled;
    private final String initialQuery;
    private final Action onQueryConsumed;
    private final TriCallback onSignInResult;
    private final BiCallback onStorageResult;
    private final Action onStorageDone;
    private final Action onSignIn;
    private final ValueHandler onSignInAction;
    private final int focusTrigger;
    private final int changed;
    private final int changed1;
    private final int defaults;
    public final int kind;

    public LibraryRouteRecompose(AccountStore api, ClickCallback onClick, ItemCallback onItem, Action onCrossSearch,
            Action onPendingClick, Action onExit, RouteArgs routeArgs, Action onArgsConsumed,
            PropertyHolder openRequest, Action onOpenHandled, String initialQuery, Action onQueryConsumed,
            TriCallback onSignInResult, BiCallback onStorageResult, Action onStorageDone, Action onSignIn,
            ValueHandler onSignInAction, int focusTrigger, int changed, int changed1, int defaults, int kind) {
        this.api = api;
        this.onClick = onClick;
        this.onItem = onItem;
        this.onCrossSearch = onCrossSearch;
        this.onPendingClick = onPendingClick;
        this.onExit = onExit;
        this.routeArgs = routeArgs;
        this.onArgsConsumed = onArgsConsumed;
        this.openRequest = openRequest;
        this.onOpenHandled = onOpenHandled;
        this.initialQuery = initialQuery;
        this.onQueryConsumed = onQueryConsumed;
        this.onSignInResult = onSignInResult;
        this.onStorageResult = onStorageResult;
        this.onStorageDone = onStorageDone;
        this.onSignIn = onSignIn;
        this.onSignInAction = onSignInAction;
        this.focusTrigger = focusTrigger;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                LibraryComposablesKt.LibraryRoute(api, onClick, onItem, onCrossSearch, onPendingClick, onExit,
                        routeArgs, onArgsConsumed, openRequest, onOpenHandled, initialQuery, onQueryConsumed,
                        onSignInResult, onStorageResult, onStorageDone, onSignIn, onSignInAction, focusTrigger,
                        (ComposeScope) composer, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1),
                        defaults);
                return ca7.a;
        }
    }
}
