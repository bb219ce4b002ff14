package unnamed;

import com.bradania.mendeley.billing.BillingManager;

/** Whether the library may offer an upsell: Play billing usable, and no trial taken yet. */
public final class AppConfig {
    private AppConfig() {
    }

    /** Play billing answers on this device. */
    public static boolean isEnabled() {
        return !(Boolean) BillingManager.INSTANCE.getPlayUnavailable().getValue();
    }

    /** No trial has been started, so one may be offered. */
    public static boolean isEligible() {
        return BillingManager.INSTANCE.getEntitlement().trialEndsAt == null;
    }
}
