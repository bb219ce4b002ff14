package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.runtime.EffectsKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** The app's light or dark look, and the system bars drawn to match it. */
public final class StatusBars {

    private StatusBars() {
    }

    /** Whether the app looks dark: the appearance setting, or the system's night mode when it follows it. */
    public static boolean visible(cx1 composer) {
        ReadingTheme appearance = (ReadingTheme) AppSettings.appearance.getValue();
        if (appearance == ReadingTheme.SYSTEM) {
            return SystemTheme.isDark(composer);
        }
        return appearance == ReadingTheme.DARK;
    }

    /**
     * Draws the system bars' icons light over dark content (dark true) or dark over light content,
     * after each composition. mask and changed are the caller's flags.
     */
    public static void apply(int mask, int changed, UiComposer composer, boolean dark) {
        View view = (View) composer.consume(AndroidLocals.VIEW);
        EffectsKt.SideEffect(() -> {
            Activity activity = activityOf(view.getContext());
            if (activity != null) {
                WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(activity.getWindow(), view);
                bars.setAppearanceLightStatusBars(!dark);
                bars.setAppearanceLightNavigationBars(!dark);
            }
            return kotlin.Unit.INSTANCE;
        }, composer.getComposer(), 0);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
