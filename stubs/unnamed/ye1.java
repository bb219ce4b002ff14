// Stands in for kotlin.collections.EmptySet under a minified name: the empty read-only set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set. */
public final class ye1 extends AbstractSet<Object> {
    /** The one instance. */
    public static final ye1 h = new ye1();

    private ye1() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
