package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Picks the bought upgrades that still need a claim. */
public final class UpgradeClaims {
    private UpgradeClaims() {
    }

    /** Purchased, unacknowledged purchases of product whose token is neither claimed nor refused. */
    public static List<Purchase> pending(List<Purchase> purchases, String product, Set<String> claimed,
            Set<String> refused) {
        List<Purchase> out = new ArrayList<>();
        for (Purchase purchase : purchases) {
            String token = purchase.getPurchaseToken();
            if (purchase.getProducts().contains(product)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !purchase.isAcknowledged()
                    && !claimed.contains(token)
                    && !refused.contains(token)) {
                out.add(purchase);
            }
        }
        return out;
    }
}
