package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.DisposableEffectResult;

/** What an effect that registered a listener undoes when it leaves the composition; kind picks which. */
public final class RemovalEffect implements DisposableEffectResult {
    public final AccessibilityManager manager;
    public final Object listener;
    public final int kind;

    public RemovalEffect(AccessibilityManager manager, Object listener, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 8:
            default:
                // The touch exploration listener leaves the manager it was added to, if any.
                if (manager != null) {
                    manager.removeTouchExplorationStateChangeListener(
                            (AccessibilityManager.TouchExplorationStateChangeListener) listener);
                }
                break;
        }
    }
}
