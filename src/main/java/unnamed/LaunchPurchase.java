package unnamed;

import com.android.billingclient.api.Purchase;

/** The purchase completed in this launch, held until Play's purchase list includes it. */
public final class LaunchPurchase {
    /** The held purchase, or null when none was completed in this launch. */
    public volatile Purchase purchase;

    /** Starts empty; the arguments are the defaults mask of the generated constructor. */
    public LaunchPurchase(int defaults, boolean unused) {
        this.purchase = null;
    }
}
