/*
 * Puts the device online with a link token already held, then checks that opening the purchase
 * screen derives the plan mode and upgrade tier from that token without making the user entitled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The purchase screen recomputes the plan of a held link token (PlanStateTracker) and reads its
 * audience as the upgrade tier; the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanStateTest extends SignedInTest {
    @Test
    public void purchaseScreenReadsThePlanOfALinkToken() throws Exception {
        BillingManager billing = BillingManager.INSTANCE;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Giving the active network the internet capability makes it read as online to code that
        // checks NetworkCapabilities.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Set before the screen opens, so the plan recomputed on opening sees this token.
        billing.plan.cachedToken = new LinkToken("code", "read", true);
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        assertEquals(PlanMode.CODE, billing.plan.currentMode());
        assertEquals(PlanTier.STUDENT, billing.getUpgradeTier().getValue());
        assertFalse(billing.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }
}
