// Stand-in for androidx.compose.foundation.CanvasKt under its minified name: a is Canvas(modifier,
// onDraw). It is also one of ML Kit's telemetry event classes that CitationCatalog registers.
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** A drawing area. */
public final class dz9 {
    /** Canvas(modifier, onDraw): onDraw draws on the DrawScope. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(int changed, pv1 onDraw, cx1 composer, Modifier modifier) {
        CanvasKt.Canvas(UiModifier.unwrap(modifier), (Function1) onDraw, composer.getComposer(), changed);
    }
}
