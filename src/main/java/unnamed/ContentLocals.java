package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the ContentEntry in scope. */
public final class ContentLocals {
    /** Reading it where no ContentEntry is provided throws IllegalStateException. */
    public static final ProvidableCompositionLocal<ContentEntry> current =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("No ContentEntry provided");
            });

    private ContentLocals() {
    }
}
