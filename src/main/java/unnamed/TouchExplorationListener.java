package unnamed;

import android.view.accessibility.AccessibilityManager;

/** Keeps enabled in step with whether touch exploration (TalkBack) is on. */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableStateBox enabled;

    public TouchExplorationListener(MutableStateBox enabled) {
        this.enabled = enabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onTouchExplorationStateChanged(boolean isEnabled) {
        enabled.setValue(isEnabled);
    }
}
