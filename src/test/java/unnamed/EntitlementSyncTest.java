/*
 * Checks that billing syncs accounts with the licence server, which refuses every check here. A
 * licence server runs for each test. The Restore test presses Restore and waits until the
 * signed-in account appears in the entitlement manager's lastChecked map. The sign-in test starts
 * an account server, asks for a code for EMAIL, types the code and waits for the session, then
 * waits for that account's sync. Both tests expect more refusals and no entitlement.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import servers.AccountServer;
import servers.EntitlementServer;

/**
 * Billing's server sync runs through the entitlement manager: Restore syncs every signed-in account
 * and an e-mailed code sign-in syncs the session's account at once; the licence server refuses
 * both, so the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementSyncTest extends SignedInTest {
    /**
     * Started before and stopped after each test.
     */
    private EntitlementServer licences;

    @Before
    public void setUp() throws Exception {
        licences = AppDriver.startLicences();
    }

    @After
    public void tearDown() {
        licences.stop();
    }

    /** Waits until the entitlement manager has synced accountId; gives whether it has. */
    private static boolean synced(String accountId) throws Exception {
        // lastChecked is keyed by account id; this polls up to 200 times, sleeping 30 ms and
        // settling the app each time.
        Map<String, Long> checked = BillingManager.entitlements.lastChecked;
        for (int i = 0; i < 200 && !checked.containsKey(accountId); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        return checked.containsKey(accountId);
    }

    @Test
    public void restoreSyncsTheSignedInAccountWithTheLicenceServer() throws Exception {
        ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Counting refusals first shows that pressing Restore itself reached the licence server.
        int before = licences.refused();
        AppDriver.clickInWindows(app.getString(R.string.purchase_restore));
        assertTrue(synced(AccountSession.currentId()));
        assertTrue(licences.refused() > before);
        // The refusal leaves the user without the entitlement.
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }

    @Test
    public void anEmailedCodeSignInSyncsTheSessionsAccount() throws Exception {
        AccountServer accounts = new AccountServer();
        accounts.start(0);
        // The account server's URL is stored before the purchase screen opens.
        AppSettings.prefs.edit().putString("accountServerUrl", accounts.url()).commit();
        try {
            ActivityController<MainActivity> controller = openPurchaseScreen(1939);
            View screen = AppDriver.windowShowing(app.getString(R.string.purchase_email_label));
            AppDriver.type(screen, app.getString(R.string.purchase_email_label), EMAIL);
            AppDriver.clickInWindows(app.getString(R.string.purchase_email_send_code));
            // The code exists only after the account server has handled the send request, so this
            // waits for it.
            for (int i = 0; i < 200 && accounts.lastCode(EMAIL) == null; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            screen = AppDriver.windowShowing(app.getString(R.string.purchase_code_label));
            AppDriver.type(screen, app.getString(R.string.purchase_code_label), accounts.lastCode(EMAIL));
            AppDriver.clickInWindows(app.getString(R.string.library_sign_in));
            // The session is set in the background after sign-in; this waits for it before its
            // account id is read.
            for (int i = 0; i < 200 && EmailSession.current() == null; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            assertNotNull(EmailSession.current());
            assertTrue(synced(EmailSession.accountId()));
            // The licence server started with zero refusals in this test, so any refusal comes
            // from this sign-in.
            assertTrue(licences.refused() > 0);
            assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
            AppDriver.finish(controller);
        } finally {
            accounts.stop();
        }
    }
}
