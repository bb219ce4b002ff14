package unnamed;

import kotlin.jvm.functions.Function0;

/** Shows a ContentState as a line of text that runs an action when clicked. */
public final class ComposableRunner {
    /** Every Text default but text and modifier (Texts' slot numbering). */
    private static final int TEXT_DEFAULTS = 0x3FFFC;

    private ComposableRunner() {
    }

    /** The composable: state's text, clickable to run onClick; ComposableContent restarts it. */
    public static void render(ContentState state, Function0 onClick, ComposeScope composer, int changed) {
        composer.startRestartGroup(1382941207);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Texts.text(state.text, ModifierUtils.withClickHandler(EmptyModifier.INSTANCE, onClick), 0L, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, TEXT_DEFAULTS);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new ComposableContent(state, onClick, changed);
        }
    }
}
