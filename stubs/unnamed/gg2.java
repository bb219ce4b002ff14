// Stands in for kotlin.ranges.IntProgressionIterator under its minified name, as the decompiled
// loops read it: j is hasNext. IndexIterator, the iterator of the app's ranges, is one.
package unnamed;

import kotlin.collections.IntIterator;

/** An iterator of a range's ints whose hasNext is the field j. */
public abstract class gg2 extends IntIterator {
    /** True while an int is left. */
    public boolean j;
}
