// Stands in for kotlin.collections.EmptyMap, the shared empty map that emptyMap() returns:
// a read-only map over MapsKt.emptyMap(), equal to every empty map.
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

/** The shared empty read-only map. */
public final class EmptyMaps extends AbstractMap implements Serializable {
    /** The one instance. */
    public static final EmptyMaps INSTANCE = new EmptyMaps();

    /** The one instance, as a plain map. */
    public static final Map EMPTY = INSTANCE;

    /** The one instance, as a plain map. */
    public static final Map EMPTY_MAP = INSTANCE;

    private static final long serialVersionUID = 8246714829545688274L;

    private EmptyMaps() {
    }

    @Override
    public Set entrySet() {
        return MapsKt.emptyMap().entrySet();
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
