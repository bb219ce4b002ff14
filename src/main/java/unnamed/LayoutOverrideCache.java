package unnamed;

import java.util.ArrayList;

/**
 * Lines whose rules are read from another engine: the override lines (i), their engine (j) and
 * the page lines they stand for, mapped by reference to their override line (k).
 */
public final class LayoutOverrideCache {
    public final ArrayList i;
    public final LineRuleEngine j;
    public final OverrideLines k;

    public LayoutOverrideCache(ArrayList i, LineRuleEngine j, OverrideLines k) {
        this.i = i;
        this.j = j;
        this.k = k;
    }

    /** The override engine and line for item; null when it has none. */
    public q94 f(Item item) {
        Object line = k.i.get(item);
        return line == null ? null : new q94(j, line);
    }
}
