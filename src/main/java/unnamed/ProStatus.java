package unnamed;

import com.bradania.mendeley.billing.BillingManager;

/** Whether the user owns Pro, as billing last resolved it. */
public final class ProStatus {
    private ProStatus() {
    }

    public static boolean isPro() {
        return BillingManager.INSTANCE.getEntitlement().ownsPro;
    }
}
