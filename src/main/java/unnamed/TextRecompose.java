/*
 * Re-runs StatusMessage with the stored text when the composer restarts it, passing on the
 * composer and the saved change flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts a composable that takes one text; kind 7 is LibraryComposablesKt.StatusMessage. */
public final class TextRecompose implements Function2<Object, Object, Object> {
    private final String text;
    private final int changed;
    public final int kind;

    public TextRecompose(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // Every kind, 7 or any other, takes this same branch.
        switch (kind) {
            case 7:
            default:
                // The low bit is forced on in the saved flags before ChangedFlags.update.
                LibraryComposablesKt.StatusMessage(text, (ComposeScope) composer, ChangedFlags.update(changed | 1));
                return ca7.a;
        }
    }
}
