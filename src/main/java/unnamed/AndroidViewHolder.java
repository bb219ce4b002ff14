package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The platform text context-menu toolbar provider of one host view (the app's copy of Compose
 * foundation's AndroidTextContextMenuToolbarProvider): it keeps the view, the optional callback
 * injector and the function giving the layout coordinates that menus are placed against, and
 * observes the state its menus read while it is started.
 */
public final class AndroidViewHolder {
    /** The view that hosts the composition; menus start their action mode on it. */
    public final View view;
    /** Wraps the action-mode callback of each menu; null for none. */
    public final Object callbackInjector;
    /** Gives the layout coordinates of the area the provider serves. */
    public final Function0 coordinatesProvider;

    private final SnapshotStateObserver observer;

    public AndroidViewHolder(View view, Object callbackInjector, Function0 coordinatesProvider) {
        this.view = view;
        this.callbackInjector = callbackInjector;
        this.coordinatesProvider = coordinatesProvider;
        // Changes are handled on the view's looper, posted there from other threads.
        this.observer = new SnapshotStateObserver(command -> {
            Handler handler = view.getHandler();
            if (handler != null && handler.getLooper() == Looper.myLooper()) {
                command.invoke();
            } else if (handler != null) {
                handler.post(command::invoke);
            }
            return Unit.INSTANCE;
        });
    }

    /** Starts observing state changes; called when the provider enters the composition. */
    public void start() {
        observer.start();
    }

    /** Stops observing and forgets what was observed; called when it leaves the composition. */
    public void dispose() {
        observer.stop();
        observer.clear();
    }
}
