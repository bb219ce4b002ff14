package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The route's DisposableEffect on its model: on the first pass with a pending sync it runs the
 * route's refresh. Its other values are the route's, as the route hands them in.
 */
public final class RouteBindings implements ValueHandler {
    public final Action refresh;
    public final MutableValue openFolder;
    public final LibraryViewModel viewModel;
    public final Counter addCounter;
    public final MutableValue syncPending;
    public final MutableValue firstLoad;
    public final MutableValue exit;

    public RouteBindings(Action refresh, MutableValue openFolder, LibraryViewModel viewModel, Counter addCounter,
            MutableValue syncPending, MutableValue firstLoad, MutableValue exit) {
        this.refresh = refresh;
        this.openFolder = openFolder;
        this.viewModel = viewModel;
        this.addCounter = addCounter;
        this.syncPending = syncPending;
        this.firstLoad = firstLoad;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object effectScope) {
        if ((Boolean) firstLoad.getValue()) {
            firstLoad.setValue(Boolean.FALSE);
            if ((Boolean) syncPending.getValue()) {
                syncPending.setValue(Boolean.FALSE);
                refresh.invoke();
            }
        }
        return (DisposableEffectResult) () -> {
        };
    }
}
