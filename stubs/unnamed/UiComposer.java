// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer wrapper as
// the page screen's render functions call it. It extends cx1 and ComposeScope extends it, so the
// one wrapper object passes the casts to all three names; every call is handed on to the real
// Composer.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/** The composer wrapper under the names the render functions use. */
public abstract class UiComposer extends cx1 {

    UiComposer(Composer composer) {
        super(composer);
    }

    /** Opens a restart group, the group a composable function recomposes by itself. */
    public final void beginRestart(int key) {
        composer.startRestartGroup(key);
    }

    /**
     * Closes the restart group. The returned holder takes the restart lambda in its field
     * updater; it is null when the group needs no restart.
     */
    public final UpdateScope endRestart() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return null;
        }
        UpdateScope update = new UpdateScope();
        scope.updateScope(restarter(() -> update.updater));
        return update;
    }

    /**
     * Whether the body runs: when a parameter changed, or when the composer is not skipping.
     * Bit 0 of flags marks a call made by the restart lambda.
     */
    public final boolean shouldRun(int flags, boolean parametersChanged) {
        return executes(flags, parametersChanged);
    }

    /** Skips the rest of the current group, keeping what the last composition emitted. */
    public final void skipRest() {
        composer.skipToGroupEnd();
    }

    /** The value remembered in the next slot, or the runtime's empty marker. */
    public final Object remembered() {
        return composer.rememberedValue();
    }

    /** Stores a value in the slot that remembered() just read. */
    public final void remember(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Whether the value differs from the one stored by the last composition. */
    public final boolean changed(Object value) {
        return composer.changed(value);
    }

    /** Whether the instance is another object than the one stored by the last composition. */
    public final boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    /** Whether the boolean differs from the one stored by the last composition. */
    public final boolean changedBoolean(boolean value) {
        return composer.changed(value);
    }

    /** Whether the int differs from the one stored by the last composition. */
    public final boolean changedInt(int value) {
        return composer.changed(value);
    }

    /** Opens a group whose content may be replaced as a whole. */
    public final void beginGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** Opens a group that keeps its slots when it moves among its siblings with the same data key. */
    public final void beginMovable(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
    }

    /** Closes the current node when isNode is true, else the current group. */
    public final void endGroup(boolean isNode) {
        close(isNode);
    }

    /** The value of a composition local where the composer stands. */
    public final Object consume(CompositionLocal<?> local) {
        return composer.consume(local);
    }
}
