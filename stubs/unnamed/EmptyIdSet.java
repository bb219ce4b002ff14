// Stand-in for kotlin.collections.EmptySet under a made-up name: the shared empty set that
// emptySet() returns.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set of ids. */
public final class EmptyIdSet extends AbstractSet<Object> {
    public static final EmptyIdSet INSTANCE = new EmptyIdSet();

    private EmptyIdSet() {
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
