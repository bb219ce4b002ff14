/*
 * Three tests of the BillingManager singleton against an entitlement server that is started before
 * each test and stopped after it. Each test opens the purchase screen through
 * openPurchaseScreen(1939). The first checks that billing was started on this app, then polls
 * until a Play list read is recorded, and expects no count and no entitlement. The second uses its
 * own account server for the e-mail code flow. It sends a code, enters a wrong one and then the
 * right one, waits for the entitlement server to refuse, checks the kept session and the screen
 * text, and finally deletes the account. The third starts the trial and waits for the checkout
 * error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.AccountServer;
import servers.EntitlementServer;

/**
 * Billing as the app starts it: Play finds no store, so a locked paper shows the purchase screen;
 * the e-mail code sign-in there keeps a session, and the entitlement server refuses it and the
 * trial alike, which leaves the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingStartTest extends SignedInTest {
    /**
     * Its refused() value is read as a count: tests wait for it to rise above 0.
     */
    private EntitlementServer licences;

    @Before
    public void setUp() throws Exception {
        // Starting it here and stopping it in tearDown gives each test its own server.
        licences = AppDriver.startLicences();
    }

    @After
    public void tearDown() {
        licences.stop();
    }

    @Test
    public void theAppStartsBillingAndPlayLeavesItUnpaid() throws Exception {
        // These hold before any activity is built, so billing is started with the application.
        assertTrue(BillingManager.INSTANCE.getStarted());
        assertSame(app, BillingManager.INSTANCE.getApp());
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // Polls for up to 200 rounds of 30 ms until the manager records a read.
        for (int i = 0; i < 200 && BillingManager.INSTANCE.getLastPlayListRead() == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        PlayListRead read = BillingManager.INSTANCE.getLastPlayListRead();
        assertNotNull("Play's list was asked for", read);
        // A null count means no store answered.
        assertNull("no store answered", read.count);
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }

    @Test
    public void signingInWithAnEmailedCodeKeepsTheSessionLeavesItUnpaidAndDeletesTheAccount() throws Exception {
        AccountServer accounts = new AccountServer();
        accounts.start(0);
        // The address is stored before the screen opens, so the sign-in uses this server.
        AppSettings.prefs.edit().putString("accountServerUrl", accounts.url()).commit();
        // The finally block stops the account server even when an assert fails.
        try {
            org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1939);
            View screen = AppDriver.windowShowing(app.getString(R.string.purchase_email_label));
            AppDriver.type(screen, app.getString(R.string.purchase_email_label), EMAIL);
            AppDriver.clickInWindows(app.getString(R.string.purchase_email_send_code));
            // Waits until the server has recorded a code for EMAIL.
            for (int i = 0; i < 200 && accounts.lastCode(EMAIL) == null; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            assertNotNull("the code was e-mailed", accounts.lastCode(EMAIL));
            // A wrong code is refused; the right one then signs in and clears the refusal.
            String code = accounts.lastCode(EMAIL);
            String refused = app.getString(R.string.sign_in_failed_refused);
            screen = AppDriver.windowShowing(app.getString(R.string.purchase_code_label));
            // Whichever of the two fixed codes differs from the real one is typed, so this first
            // attempt is always wrong.
            AppDriver.type(screen, app.getString(R.string.purchase_code_label), code.equals("000000") ? "111111" : "000000");
            AppDriver.clickInWindows(app.getString(R.string.library_sign_in));
            assertTrue(AppDriver.waitInWindows(refused));
            AppDriver.type(screen, app.getString(R.string.purchase_code_label), code);
            AppDriver.clickInWindows(app.getString(R.string.library_sign_in));
            // A refusal from the licence server shows that the sign-in went on to the entitlement
            // check.
            for (int i = 0; i < 200 && licences.refused() == 0; i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            EmailSession.Session session = EmailSession.current();
            assertNotNull("the session is kept", session);
            assertEquals(EMAIL, session.getEmail());
            assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_email_signed_in, EMAIL)));
            // The refusal message from the wrong code must be gone now.
            assertFalse(AppDriver.textInWindows().contains(refused));
            assertTrue("the licence server was asked", licences.refused() > 0);
            assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());

            // The signed-in account is deleted on the account server, and the session ends.
            AppDriver.clickInWindows(app.getString(R.string.purchase_delete_account));
            // Polls until the account server no longer has the user.
            for (int i = 0; i < 200 && accounts.hasUser(EMAIL); i++) {
                Thread.sleep(30);
                AppDriver.settle();
            }
            assertFalse("the account is deleted", accounts.hasUser(EMAIL));
            // The local session has ended too, not only the account on the server.
            assertNull(EmailSession.current());
            AppDriver.finish(controller);
        } finally {
            accounts.stop();
        }
    }

    @Test
    public void startingTheTrialIsRefused() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        // 14 is formatted into the button label, so the clicked text matches the label exactly.
        AppDriver.clickInWindows(app.getString(R.string.purchase_trial_start_continue, 14));
        String refused = app.getString(R.string.purchase_error_trial_failed);
        // Waits until the manager's checkout error holds the trial failure message.
        for (int i = 0; i < 200 && !refused.equals(BillingManager.INSTANCE.getCheckoutError().getValue()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(refused, BillingManager.INSTANCE.getCheckoutError().getValue());
        assertTrue(licences.refused() > 0);
        // The status must be the Free singleton, not only unentitled.
        assertEquals(EntitlementStatus.Free.INSTANCE, BillingManager.INSTANCE.getEntitlement().status);
        AppDriver.finish(controller);
    }
}
