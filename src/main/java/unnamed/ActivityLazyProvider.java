/*
 * Supplies one of five activity-bound objects on demand; the kind code fixed at construction
 * decides which, so one NullaryFunction type can back several lazily created values. Kind 0
 * reports the activity fully drawn. Kind 1 wraps a kind-0 provider in a FullyDrawnTracker. Kind 2
 * registers a new observer on the activity lifecycle. Kind 3 builds a SavedStateFactory. Any other
 * kind builds a BackDispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyProvider implements NullaryFunction {
    public final int kind;
    public final BaseComponentActivity activity;

    public ActivityLazyProvider(BaseComponentActivity baseComponentActivity, int i) {
        this.kind = i;
        this.activity = baseComponentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.reportFullyDrawn();
                return UnitResult.INSTANCE;
            case 1:
                return new FullyDrawnTracker(this.activity.fullyDrawnExecutor, new ActivityLazyProvider(this.activity, 0));
            case 2:
                final ActivityObserver observer = new ActivityObserver();
                this.activity.obtainLifecycle().addObserver(observer);
                return observer;
            case 3:
                // A missing launch intent gives null extras instead of failing.
                return new SavedStateFactory(this.activity.getApplication(), this.activity, this.activity.getIntent() != null ? this.activity.getIntent().getExtras() : null);
            default:
                final BackDispatcher backDispatcher = new BackDispatcher(new ActivityFallback(this.activity, 0));
                // From API 33 the dispatcher is also hooked to the activity's lifecycle helper. On
                // older versions it is returned without that link.
                if (Build.VERSION.SDK_INT >= 33) {
                    BaseComponentActivity owner = this.activity;
                    // Registration has to happen on the main thread.
                    if (!Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new LayoutUpdateTask(owner, backDispatcher, 2));
                    } else {
                        owner.lifecycleHelper.addListener(new BackInvokerObserver(backDispatcher, owner, 1));
                    }
                }
                return backDispatcher;
        }
    }
}
