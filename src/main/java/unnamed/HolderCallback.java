package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * A DisposableEffect body keyed on a toolbar provider, by kind. Kind 3 starts the provider and
 * disposes it when the effect leaves.
 */
public final class HolderCallback implements DrawFunction {
    public final AndroidViewHolder holder;
    public final int kind;

    public HolderCallback(AndroidViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** Runs the effect in scope (a DisposableEffectScope) and returns its disposal. */
    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 3: {
                AndroidViewHolder holder = this.holder;
                holder.start();
                return (DisposableEffectResult) holder::dispose;
            }
            default:
                throw new IllegalStateException("no holder effect of kind " + this.kind);
        }
    }
}
