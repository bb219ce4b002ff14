package unnamed;

import androidx.compose.ui.Modifier;

/** The loading row of lists, for the Java composables. */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    /** A progress circle with text beside it; the modifier is left at its default, as the callers do. */
    public static void d(String text, Modifier modifier, cx1 composer, int changed, int defaults) {
        WebDavPartsKt.LoadingRow(text, composer.getComposer(), 0);
    }
}
