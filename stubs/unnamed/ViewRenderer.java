// Stands in for androidx.compose.runtime.CompositionLocalProvider under a made-up name: runs a
// composable content with one composition local value provided, on the real Composer behind the
// app's wrapper.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider(value) { content() } as the Java composables call it. */
public final class ViewRenderer {
    private ViewRenderer() {
    }

    /** Runs content, a (composer, changed) composable lambda, with value provided. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(ProvidedValue<?> value, Function2 content, cx1 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer.getComposer(), changed);
    }
}
