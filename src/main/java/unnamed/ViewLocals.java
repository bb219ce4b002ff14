package unnamed;

import android.view.View;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Composition locals of the view layer. */
public final class ViewLocals {
    /** The ViewEntry in scope; reading it where none is provided throws IllegalStateException. */
    public static final ProvidableCompositionLocal<ViewEntry> current =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("No ViewEntry provided");
            });

    /** Compose's LocalView: the Android view that hosts the composition. */
    public static final ProvidableCompositionLocal<View> LocalView = AndroidCompositionLocals_androidKt.getLocalView();

    private ViewLocals() {
    }
}
