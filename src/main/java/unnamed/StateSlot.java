package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** What a DisposableEffect over an ItemListState undoes when it leaves: kind 19 drops the list's items. */
public final class StateSlot implements DisposableEffectResult {
    public final int kind;
    public final ItemListState state;

    public StateSlot(int kind, ItemListState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 19:
            default:
                state.items.clear();
                break;
        }
    }
}
