// Stand-in for androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder
// under a made-up name.
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolderKt;

/** Saveable state holders remembered in the composition. */
public final class HolderFactory {

    private HolderFactory() {
    }

    /** rememberSaveableStateHolder(): one holder for this place of the composition, kept across recompositions. */
    public static ValueHolder2 rememberHolder(cx1 composer) {
        return new ValueHolder2(SaveableStateHolderKt.rememberSaveableStateHolder(composer.getComposer(), 0));
    }
}
