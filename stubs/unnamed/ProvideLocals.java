// Stand-in for androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider under a made-up
// name: content composed with a composition local given another value.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Provision of composition locals. */
public final class ProvideLocals {

    private ProvideLocals() {
    }

    /** Composes content (a composable lambda) with value provided. */
    public static void with(ProvidedValue value, Function2 content, cx1 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer.getComposer(), changed & 0x70);
    }
}
