package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The route's DisposableEffect on its model: it hands the model the route's current refresh,
 * open-folder and exit actions (read through updated states), and on the first pass with a
 * pending sync it refreshes. Leaving the composition takes the bindings back.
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
        viewModel.bindings = this;
        if ((Boolean) firstLoad.getValue()) {
            firstLoad.setValue(Boolean.FALSE);
            if ((Boolean) syncPending.getValue()) {
                syncPending.setValue(Boolean.FALSE);
                refresh.invoke();
            }
        }
        return (DisposableEffectResult) () -> {
            if (viewModel.bindings == this) {
                viewModel.bindings = null;
            }
        };
    }

    /** Runs the route's current exit action, if it has one. */
    public void exit() {
        Action action = (Action) exit.getValue();
        if (action != null) {
            action.invoke();
        }
    }

    /** Opens the selected folder through the route's current open-folder action. */
    public void openFolder() {
        ((Action) openFolder.getValue()).invoke();
    }

    /** Asks for a search-field focus, as adding a document does. */
    public void focusAdd() {
        addCounter.increment();
    }
}
