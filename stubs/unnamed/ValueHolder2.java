// Stand-in for androidx.compose.runtime.saveable.SaveableStateHolder under a made-up name: keeps the
// saved state of each of several contents by its key, so content that leaves the composition gets
// its state back when it returns. It wraps the real holder, which the pane scaffold hands to
// Compose.
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolder;

/** The holder of the saved state of keyed contents. */
public final class ValueHolder2 {

    /** The real holder. */
    final SaveableStateHolder holder;

    ValueHolder2(SaveableStateHolder holder) {
        this.holder = holder;
    }

    /** Two wrappers are equal when their holders are, so a remembered holder compares alike. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ValueHolder2 && holder.equals(((ValueHolder2) other).holder);
    }

    @Override
    public int hashCode() {
        return holder.hashCode();
    }
}
