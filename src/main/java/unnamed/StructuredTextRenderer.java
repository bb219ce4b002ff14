package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

/** Shows a translation export's lines (StructuredText) in a restart group of its own. */
public final class StructuredTextRenderer {
    private StructuredTextRenderer() {
    }

    /** The lines of state's last export in modifier; bit 2 of defaults takes the plain Modifier. */
    public static void compose(PaperTranslationExport state, CoroutineOwner modifier, ComposerScope composer, int changed, int defaults) {
        Composer real = composer.getComposer();
        real.startRestartGroup(0x2d5b7e31);
        PaperTranslationExportKt.StructuredText(state, (defaults & 2) != 0 ? Modifier.Companion : modifier, real, 0);
        ScopeUpdateScope scope = real.endRestartGroup();
        if (scope != null) {
            scope.updateScope(cx1.restarter(() -> new ComposableLambdaInvoker(state, modifier, changed, defaults, 0)));
        }
    }
}
