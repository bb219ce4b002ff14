// Stands in for Compose foundation's LazyListIntervalContent (internal to the library) under its
// minified name: the item intervals a lazy list's content block declared.
package unnamed;

import java.util.ArrayList;

/** The intervals of a lazy list's items. */
public final class it2 {
    /** The declared intervals, in order. */
    public final ArrayList<Object> intervals = new ArrayList<>();
}
