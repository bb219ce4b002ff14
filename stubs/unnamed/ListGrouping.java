// Stand-in for the kotlin.collections.Grouping that `groupingBy { it }` makes over a list, under a
// made-up name: each element is its own key, so GroupingKt.eachCount counts equal elements.
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/** The elements of a list grouped by themselves. */
public final class ListGrouping implements Grouping<Object, Object> {
    private final List<?> items;

    public ListGrouping(List<?> items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> sourceIterator() {
        return (Iterator<Object>) items.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return element;
    }
}
