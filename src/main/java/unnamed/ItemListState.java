package unnamed;

import java.util.List;

/** The items of a lazy list that ListItemsBuilder fills, held while the list is shown. */
public final class ItemListState {
    public final List items;

    public ItemListState(List items) {
        this.items = items;
    }
}
