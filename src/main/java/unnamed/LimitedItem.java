/*
 * An AbstractItem holding one int limit, fixed at construction.
 */
package unnamed;

public final class LimitedItem extends AbstractItem {
    public final int limit;

    public LimitedItem(int limit) {
        this.limit = limit;
    }
}
