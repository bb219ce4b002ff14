// Stand-in for androidx.compose.runtime.EffectsKt under its minified name (LaunchedEffect with one
// to three keys, DisposableEffect, SideEffect), handed on to Effects. It is also one of ML Kit's
// telemetry event classes that CitationCatalog registers.
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;

/** Effects. */
public final class ax8 {
    /** LaunchedEffect(key) { block }. */
    public static void f(dw1 block, cx1 composer, Object key) {
        Effects.launched(block, composer, key);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void g(Object key1, Object key2, dw1 block, cx1 composer) {
        Effects.launched2(key1, key2, block, composer);
    }

    /** LaunchedEffect(key1, key2, key3) { block }. */
    public static void h(Object key1, Object key2, Object key3, dw1 block, cx1 composer) {
        Effects.launched3(key1, key2, key3, block, composer);
    }

    /** DisposableEffect(key) { effect }. */
    public static void a(Object key, pv1 effect, cx1 composer) {
        Effects.disposable(key, effect, composer);
    }

    /** SideEffect(effect): runs after each successful composition. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void j(nv1 effect, cx1 composer) {
        EffectsKt.SideEffect((Function0) effect, composer.getComposer(), 0);
    }
}
