package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import servers.EntitlementServer;

/**
 * The purchase screen's account card of an e-mail session: Refresh, Share and Link go to the
 * licence server through the entitlement manager; it refuses each, the screen says so and the user
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCardTest extends SignedInTest {
    private EntitlementServer licences;

    @Before
    public void setUp() throws Exception {
        licences = AppDriver.startLicences();
    }

    @After
    public void tearDown() {
        licences.stop();
        EmailSession.end();
    }

    /** On the purchase screen, each of the card's Refresh, Share and Link is refused and shown so. */
    @Test
    public void refreshShareAndLinkAreRefused() throws Exception {
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Signed in to an e-mail session on the purchase screen: its account card shows.
        EmailSession.start(new EmailSession.Session("mail-1", "mail-token", "ada@example.org"));
        AppDriver.settle();
        String refused = app.getString(R.string.sign_in_failed_refused);
        for (int label : new int[] {R.string.purchase_account_refresh, R.string.purchase_account_share, R.string.purchase_account_link}) {
            BillingManager.INSTANCE.setCheckoutError(null);
            int before = licences.refused();
            AppDriver.clickInWindows(app.getString(label));
            for (int i = 0; i < 200 && licences.refused() == before; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            assertTrue(app.getString(label), licences.refused() > before);
            assertTrue(AppDriver.waitInWindows(refused));
            assertEquals(refused, BillingManager.INSTANCE.getCheckoutError().getValue());
            assertNotNull(EmailSession.current());
            assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        }
        AppDriver.finish(controller);
    }
}
