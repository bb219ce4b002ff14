package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/** The system's theme as composables read it. */
public final class SystemTheme {

    private SystemTheme() {
    }

    /** isSystemInDarkTheme(): whether the system's night mode is on. */
    public static boolean isDark(cx1 composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.getComposer(), 0);
    }
}
