package unnamed;

import java.util.Set;

/** The link token types that PlanStateTracker tells apart. */
public final class PlanClassifier {
    /** "code" for a redeemed code; "jws" and "device" for this device's tokens. */
    public static final Set<String> types = Set.of("code", "jws", "device");

    private PlanClassifier() {
    }
}
