package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/**
 * The composition local through which content finds the text context-menu toolbar provider (the
 * app's copy of Compose foundation's LocalTextContextMenuToolbarProvider); null where none is
 * provided.
 */
public final class AndroidViewFactories {
    /** The toolbar provider local. */
    public static final AndroidViewFactories DEFAULT = new AndroidViewFactories();

    private final ProvidableCompositionLocal<AndroidViewHolder> local =
            CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private AndroidViewFactories() {
    }

    /** The value that provides holder as the toolbar provider. */
    public ProvidedValue<AndroidViewHolder> create(AndroidViewHolder holder) {
        return local.provides(holder);
    }
}
