package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Sort key of a GroupItem: the value that map holds for its key (null when none). kind is the variant number the caller passes. */
public final class MapSelector implements Function1<Object, Comparable<?>> {
    private final Map map;
    private final int kind;

    public MapSelector(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        return (Comparable<?>) map.get(((GroupItem) item).key);
    }
}
