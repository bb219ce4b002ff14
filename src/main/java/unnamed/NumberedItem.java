package unnamed;

/** An item with its number; items are listed by number. */
public final class NumberedItem {
    public final int number;

    public NumberedItem(int number) {
        this.number = number;
    }
}
