package unnamed;

/** An item with its place in a given order. */
public final class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
