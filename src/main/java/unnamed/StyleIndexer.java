package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Works out, on first use, the lookup of a table's styles; kind 12 gives a StyleTable's styles by
 * themselves to their position in the table, the first position where one is listed twice.
 */
public final class StyleIndexer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public StyleIndexer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind != 12) {
            throw new IllegalStateException("No style index of kind " + kind);
        }
        List<?> styles = ((StyleTable) owner).styles;
        LinkedHashMap<Object, Integer> index = new LinkedHashMap<>();
        for (int i = 0; i < styles.size(); i++) {
            index.putIfAbsent(styles.get(i), i);
        }
        return index;
    }
}
