/*
 * Callback whose result depends on variant. Variant 0 wraps the given LazyListScope in LazyItems
 * and registers one item per entry of state.items, with content types from ContentTypeLambda and
 * cells from CellFactory, then returns ca7.a. Every other variant returns a new StateSlot bound to
 * the same state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class ListItemsBuilder implements pv1 {
    public final int variant;
    public final ItemListState state;

    public ListItemsBuilder(int i, ItemListState toolbarConfig) {
        this.variant = i;
        this.state = toolbarConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LazyItems scope = new LazyItems((LazyListScope) obj);
                scope.getClass();
                List list = this.state.items;
                // The item count is the list size read at this call, and the same list is captured
                // by both lambdas.
                scope.items(list.size(), null, new ContentTypeLambda(19, list), new um0(new CellFactory(list, this.state, 3), true, 2039820996));
                return ca7.a;
            default:
                ((h51) obj).getClass();
                return new StateSlot(19, this.state);
        }
    }
}
