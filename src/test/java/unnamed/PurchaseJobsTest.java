/*
 * Exercises three purchase jobs against an entitlement server that is started for each test and
 * stopped after it, and asserts each time that the user ends without an entitlement. The tests
 * drive the screen through AppDriver and poll for up to 200 rounds of settle plus a 30 ms sleep
 * until the job's effect shows. The restore test points the app at its own loopback server, which
 * holds every request on a latch. This keeps the request open long enough for the dialog to be
 * seen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.sun.net.httpserver.HttpExchange;
import java.util.concurrent.CountDownLatch;
import servers.EntitlementServer;
import servers.LoopbackServer;

/**
 * Purchase jobs with the stand-in entitlement server, which refuses them: the family upgrade's
 * eligibility asked as the purchase screen opens, a code redeemed from its gift-code field, and the
 * purchase-active dialog while Restore runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest extends SignedInTest {
    private EntitlementServer licences;

    @Before
    public void setUp() throws Exception {
        licences = AppDriver.startLicences();
    }

    @After
    public void tearDown() {
        licences.stop();
    }

    @Test
    public void openingThePurchaseScreenAsksTheUpgradeAndDropsARefusedInvite() throws Exception {
        // Saved with commit, which writes synchronously, so the invite code is stored before the
        // purchase screen opens and reads it.
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putString("family.invite.code", "FAMILY-7").commit();
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Loops while the invite is still pending; pendingCode becomes null once the refused
        // invite has been dropped.
        for (int i = 0; i < 200 && BillingManager.INSTANCE.getFamilyInvite().pendingCode() != null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNull(BillingManager.INSTANCE.getFamilyInvite().pendingCode());
        // Boolean.FALSE rather than null shows that the eligibility question was asked and
        // answered no. The checks on the window text then confirm that the upgrade section is not
        // shown.
        assertEquals(Boolean.FALSE, BillingManager.INSTANCE.getUpgradeOffer().cached);
        assertNull(BillingManager.INSTANCE.getUpgradeOffer().source());
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_web_buy)));
        assertFalse(AppDriver.textInWindows().contains(app.getString(R.string.purchase_upgrade_title)));
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }

    @Test
    public void aRedeemedCodeGoesToTheEntitlementServerAndItsRefusalIsShown() throws Exception {
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Counts refusals before the redeem, so the loop below waits for this request's refusal
        // and not an earlier one.
        int before = licences.refused();
        AppDriver.typeInWindows(app.getString(R.string.purchase_redeem_label), " GIFT-2024 ");
        AppDriver.clickInWindows(app.getString(R.string.purchase_redeem));
        for (int i = 0; i < 200 && licences.refused() == before; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(licences.refused() > before);
        String refused = app.getString(R.string.sign_in_failed_refused);
        assertEquals(refused, BillingManager.INSTANCE.getCheckoutError().getValue());
        assertTrue(AppDriver.waitInWindows(refused));
        // The busy flag must be back to false once the refusal has been handled.
        assertFalse((Boolean) com.bradania.mendeley.billing.BillingFlags.busy.getValue());
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }

    @Test
    public void restoreShowsThePurchaseActiveDialogWhileItRuns() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        LoopbackServer slow = new LoopbackServer() {
            @Override
            protected void handle(HttpExchange ex) throws java.io.IOException {
                try {
                    // Blocks the request until the test counts down the latch, which keeps the
                    // restore job running while the dialog is checked.
                    held.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and falls through to the refusal below.
                    Thread.currentThread().interrupt();
                }
                // Status 403 with a length of -1 sends headers only, with no response body.
                ex.sendResponseHeaders(403, -1);
                ex.close();
            }
        };
        slow.start(0);
        AppSettings.prefs.edit().putString("entitlementServerUrl", slow.url()).commit();
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Window count taken before the restore; while the job runs, exactly one more root is
        // expected.
        int windows = AppDriver.roots().size();
        AppDriver.clickInWindows(app.getString(R.string.purchase_restore));
        String active = "[" + app.getString(R.string.library_status_in_progress);
        for (int i = 0; i < 200 && !AppDriver.textInWindows().contains(active); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(windows + 1, AppDriver.roots().size());
        assertTrue(AppDriver.textInWindows().contains(active));
        // Releasing the latch lets the server answer, which ends the job so its dialog window can
        // close.
        held.countDown();
        for (int i = 0; i < 200 && AppDriver.roots().size() > windows; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(windows, AppDriver.roots().size());
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        slow.stop();
        AppDriver.finish(controller);
    }
}
