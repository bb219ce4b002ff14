package unnamed;

import com.bradania.mendeley.billing.BillingManager;

/** Works out reader view switches from the user's setting and the entitlement. */
public final class ViewFlags {
    private ViewFlags() {
    }

    /**
     * The value that entitlement forces on the switch named key, or null when the user's setting
     * decides: without an entitlement the switch stays off.
     */
    public static Boolean resolve(AppEntitlement entitlement, String key, Boolean setting) {
        if (entitlement.isEntitled()) {
            return null;
        }
        return Boolean.FALSE;
    }

    /** Whether kind is on: the value the entitlement forces, else the user's setting (null counts as off). */
    public static Boolean flagOf(FlagKind kind, Boolean setting) {
        Boolean forced = resolve(BillingManager.INSTANCE.getEntitlement(), kind.key, setting);
        if (forced != null) {
            return forced;
        }
        return Boolean.TRUE.equals(setting);
    }
}
