package unnamed;

import java.util.Comparator;

/**
 * Keys sorted in ranges: bounds[i] is where range i starts and range i ends where range i + 1
 * starts; range -1 runs from 0 to bounds[0].
 */
public final class RangeTable {
    /** The order of range -1 (natural order). */
    public static final Comparator keyOrder = Comparator.naturalOrder();
    public int[] bounds;
    public Object[] keys;
}
