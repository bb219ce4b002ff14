/*
 * Replays a ShowLabel call from the saved label, selection and click handler when the composer
 * asks for this group again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts Composables.ShowLabel with the arguments of its last call; kind 3 is the only kind. */
public final class LabelRestartLambda implements Function2<Object, Object, Object> {
    private final int changed;
    public final int kind;
    private final Function0 onClick;
    private final String label;
    private final boolean selected;

    public LabelRestartLambda(int changed, int kind, Function0 onClick, String label, boolean selected) {
        this.changed = changed;
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // Any other kind fails at once instead of restarting the wrong composable.
        if (kind != 3) {
            throw new IllegalStateException("No label restart of kind " + kind);
        }
        // Only the saved flags are used, with the low bit set, and update turns them into the
        // restart's flags; the flags passed at restart time are ignored.
        Composables.ShowLabel(label, selected, onClick, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
