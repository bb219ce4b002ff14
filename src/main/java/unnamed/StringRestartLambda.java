/*
 * Re-runs Composables.ShowHint with the text and changed flags saved from its last call, each time
 * the composer restarts that scope, using the composer it is handed then.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts Composables.ShowHint with the text of its last call; kind 15 is the only kind. */
public final class StringRestartLambda implements Function2<Object, Object, Object> {
    private final String text;
    private final int changed;
    public final int kind;

    public StringRestartLambda(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // Any kind but 15 throws on first restart instead of drawing.
        if (kind != 15) {
            throw new IllegalStateException("No hint restart of kind " + kind);
        }
        // The saved flags, with bit 1 set, pass through ChangedFlags.update.
        Composables.ShowHint(text, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
