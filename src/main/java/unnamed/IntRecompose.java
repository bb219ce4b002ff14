/*
 * Lets the compose runtime rerun ProgressBar with the flags captured at construction. Every kind,
 * 9 or any other, takes the same branch.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts a composable that takes only its changed flags; kind 9 is LibraryComposablesKt.ProgressBar. */
public final class IntRecompose implements Function2<Object, Object, Object> {
    private final int changed;
    public final int kind;

    public IntRecompose(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        switch (kind) {
            case 9:
            default:
                // The changedNow argument from the runtime is unused. The captured flags with bit
                // 1 set go through ChangedFlags.update.
                LibraryComposablesKt.ProgressBar(ChangedFlags.update(changed | 1), (ComposeScope) composer);
                return ca7.a;
        }
    }
}
