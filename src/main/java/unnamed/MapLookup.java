package unnamed;

import java.util.Map;

/** A lookup in a map. Kind 17 gives the document with an id from the picker's documents by id. */
public final class MapLookup implements ValueHandler {
    public final int kind;
    public final Map map;

    public MapLookup(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Object invoke(Object key) {
        switch (kind) {
            case 17:
            default:
                return map.get(key);
        }
    }
}
