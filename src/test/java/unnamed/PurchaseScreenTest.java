package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase screen as an unpaid user meets it: a library paper that the paywall keeps shows the
 * screen, and buying there opens no purchase, so the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest extends SignedInTest {
    @Test
    public void lockedPaperShowsThePurchaseScreenAndBuyingLeavesItUnpaid() throws Exception {
        AppDriver.setPaid(app, false);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1950);

        AppDriver.clickInWindows(app.getString(R.string.purchase_web_buy));
        for (int i = 0; i < 200 && BillingManager.INSTANCE.getCheckoutError().getValue() == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String error = BillingManager.INSTANCE.getCheckoutError().getValue();
        assertNotNull(error);
        assertTrue(AppDriver.waitInWindows(error));
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        assertEquals(EntitlementStatus.Free.INSTANCE, BillingManager.INSTANCE.getEntitlement().status);

        AppDriver.finish(controller);
    }
}
