package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.bradania.mendeley.billing.BillingManager;

/** Decides whether a paid feature may be used: only with Pro owned or during a running trial. */
public final class FeatureAccess {
    /** The feature last refused, for the screen that offers the upgrade; null when none. */
    public static final MutableState<Feature> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private FeatureAccess() {
    }

    /** True when the entitlement allows the feature; a refusal is kept in state. */
    public static boolean isAllowed(Feature feature) {
        if (BillingManager.INSTANCE.getEntitlement().isEntitled()) {
            return true;
        }
        state.setValue(feature);
        return false;
    }
}
