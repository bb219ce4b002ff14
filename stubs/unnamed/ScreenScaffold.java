// Stand-in for material3's Scaffold (androidx.compose.material3.ScaffoldKt.Scaffold) under a made-up
// name, as the page screen's render functions call it: only a modifier and the content, which gets
// the scaffold's inner padding; the other slots take their defaults.
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** The scaffold of a screen. */
public final class ScreenScaffold {

    private ScreenScaffold() {
    }

    /**
     * Emits a scaffold laid at modifier whose content (a composable lambda of the inner padding) fills
     * it. topBar stands for the top bar slot, which the callers leave out (null).
     */
    public static void show(Modifier modifier, Object topBar, Function3 content, cx1 composer, int changed, int defaults) {
        ReaderScreenPartsKt.ScreenScaffoldBody(UiModifier.unwrap(modifier), content, composer.getComposer(), 0);
    }
}
