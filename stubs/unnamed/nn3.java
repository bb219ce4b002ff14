// Stands in for the composer's table of provider updates (an IntMap of PersistentCompositionLocalMap
// in Compose runtime, internal to the library) under its minified name.
package unnamed;

import java.util.HashMap;

/** Composition-local values provided anew, by group. */
public final class nn3 {
    public final HashMap<Integer, Object> updates = new HashMap<>();
}
