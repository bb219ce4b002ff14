package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Draws the status bar dark while its screen is started: on start it keeps in previousDark whether
 * the bar was dark before and makes it dark; on stop it puts the bar back as it was.
 */
public final class ColorCallback implements LifecycleEventObserver {
    public final Context context;
    public final MutableStateBox previousDark;
    public final int kind;

    public ColorCallback(Context context, MutableStateBox previousDark, int kind) {
        this.context = context;
        this.previousDark = previousDark;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        WindowInsetsControllerCompat bars = bars();
        if (bars == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A bar with light appearance has dark icons over a light bar, so it is not dark.
            previousDark.setValue(!bars.isAppearanceLightStatusBars());
            bars.setAppearanceLightStatusBars(false);
        } else if (event == Lifecycle.Event.ON_STOP) {
            Object dark = previousDark.getValue();
            if (dark != null) {
                bars.setAppearanceLightStatusBars(!(Boolean) dark);
            }
        }
    }

    private WindowInsetsControllerCompat bars() {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                Activity activity = (Activity) current;
                return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
