package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The carries the entitlement server rejected, kept so they are not tried again (the latest
 * capacity of them), and the time until which carries back off after a failure.
 */
public final class CarryCooldowns {
    /** Keys of rejected carries, oldest dropped first once more than capacity are held. */
    public final Set<String> carried;
    /** Wall-clock ms until which carries wait, or null when they need not. */
    public Long carryUntil;

    public CarryCooldowns(int capacity) {
        carried = Collections.newSetFromMap(new LinkedHashMap<String, Boolean>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
                return size() > capacity;
            }
        });
    }

    /** The key of a carry of kind between the accounts of pair onto target. */
    public static String key(ClaimKind kind, String pair, String target) {
        return kind.label + ":" + pair + ">" + target;
    }
}
