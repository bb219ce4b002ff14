package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The route's DisposableEffect on its model: on the first pass with a pending sync it runs the
 * route's refresh. The route also hands in its open-folder and exit actions, the model and the
 * add counter; the effect has no use for them.
 */
public final class RouteBindings implements ValueHandler {
    public final Action refresh;
    public final MutableValue syncPending;
    public final MutableValue firstLoad;

    public RouteBindings(Action refresh, MutableValue openFolder, LibraryViewModel viewModel, Counter addCounter,
            MutableValue syncPending, MutableValue firstLoad, MutableValue exit) {
        this.refresh = refresh;
        this.syncPending = syncPending;
        this.firstLoad = firstLoad;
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
        return (DisposableEffectResult) () -> { };
    }
}
