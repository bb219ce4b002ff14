/*
 * Compose host view whose body is a composable held in mutable state, starting from a shared
 * singleton lambda. Content runs whatever the state currently holds, so storing a new lambda
 * recomposes the view. A plain flag decides whether composition is created when the view is
 * attached to a window.
 */
package unnamed;

import android.content.Context;

// Class: ComposeContentView
public final class ComposeContentView extends ComposeViewBase {
    public final MutableState2 content = StateFactory.mutableStateOf(ComposableSingletons.INSTANCE);
    public boolean shouldCreateComposition;

    public ComposeContentView(Context context) {
        super(context);
    }

    @Override
    public final void Content(int changed, ComposeScope composer) {
        composer.startRestartGroup(576708319);
        // Value 4 marks this view as changed and 2 as unchanged, merged with the caller's flags;
        // when the low two bits read 2, the body may be skipped.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((BinaryFunction) this.content.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        // Only when the group can restart is a block attached that holds this view and the
        // original flags for the next recomposition.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScopeBlock(this, changed, 27);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }
}
