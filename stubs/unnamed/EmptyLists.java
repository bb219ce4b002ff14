// Stands in for kotlin.collections.EmptyList, the shared empty list that emptyList() returns:
// a read-only list over CollectionsKt.emptyList(), equal to every empty list.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

/** The shared empty read-only list. */
public final class EmptyLists extends AbstractList implements RandomAccess, Serializable {
    /** The one instance. */
    public static final EmptyLists INSTANCE = new EmptyLists();

    /** The one instance, as a plain list. */
    public static final List EMPTY = INSTANCE;

    private static final long serialVersionUID = -7390468764508069838L;

    private EmptyLists() {
    }

    @Override
    public Object get(int index) {
        return CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
