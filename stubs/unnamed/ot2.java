// Stands in for foundation's LazyListMeasuredItem under its minified name: a visible item of a lazy
// list, read for its index (LazyListItemInfo.getIndex).
package unnamed;

/** A visible item; a is its index in the list. */
public final class ot2 {
    public final int a;

    public ot2(int index) {
        this.a = index;
    }
}
