package unnamed;

import java.util.Map;

/** Ranks map entries by their values. */
public final class MapRanking {
    private MapRanking() {
    }

    /** The key with the largest (Comparable) value, the first one on a tie; null for an empty map. */
    public static Object g(Map map) {
        Object bestKey = null;
        Comparable bestValue = null;
        for (Object obj : map.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            Comparable value = (Comparable) entry.getValue();
            if (bestValue == null || value.compareTo(bestValue) > 0) {
                bestKey = entry.getKey();
                bestValue = value;
            }
        }
        return bestKey;
    }
}
