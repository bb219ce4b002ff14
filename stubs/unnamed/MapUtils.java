// Stand-in for kotlin.collections.MapsKt under a made-up name: the initial capacity of a hash map
// that holds a given number of entries without rehashing, and the count of each key of a Grouping.
package unnamed;

import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;

/** Map helpers of the Kotlin standard library. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The capacity for a hash map of expectedSize entries. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** How many elements of grouping fall under each key, in the order the keys first appear. */
    public static <K> Map<K, Integer> eachCount(Grouping<?, K> grouping) {
        return GroupingKt.eachCount(grouping);
    }
}
