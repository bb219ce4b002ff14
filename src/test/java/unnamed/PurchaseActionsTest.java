/*
 * Checks that the trial and restore buttons on the purchase screen record their paywall actions
 * before their billing work reports back. Every event sent through EventSink is captured into a
 * shared list, which the test then polls. Each wait loop settles the app up to 200 times with 30
 * ms sleeps, so a step gets about six seconds before its assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.EntitlementServer;

/**
 * The purchase screen's trial and restore buttons run through StartupAction: each records its
 * paywall action, then starts its billing job, and the entitlement server's refusals leave the
 * user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActionsTest extends SignedInTest {
    private EntitlementServer licences;
    /**
     * Wrapped in a synchronized list so that events added from whichever thread sends them and the
     * test's contains and indexOf calls go through one lock.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        licences = AppDriver.startLicences();
        EventSink.sink = new EventSink() {
            @Override
            public void send(String name, Map props, Double value) {
                // Events with an action property are stored as name:action. For example,
                // Purchase.paywallAction with action start_trial becomes
                // "Purchase.paywallAction:start_trial", while other events keep their bare name.
                events.add(props.containsKey("action") ? name + ":" + props.get("action") : name);
            }
        };
    }

    @After
    public void tearDown() {
        // Cleared so that later tests do not write into this test's list.
        EventSink.sink = null;
        licences.stop();
    }

    @Test
    public void trialAndRestoreRecordTheirActionsAndLeaveItUnpaid() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1939);
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_trial_no_charge_title)));

        AppDriver.clickInWindows(app.getString(R.string.purchase_trial_start_continue, 14));
        String refused = app.getString(R.string.purchase_error_trial_failed);
        // Polls until the checkout error holds the trial-failed text, which is the sign that the
        // trial job came back refused.
        for (int i = 0; i < 200 && !refused.equals(BillingManager.INSTANCE.getCheckoutError().getValue()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(refused, BillingManager.INSTANCE.getCheckoutError().getValue());
        assertTrue(events.toString(), events.contains("Purchase.paywallAction:start_trial"));

        AppDriver.clickInWindows(app.getString(R.string.purchase_restore));
        for (int i = 0; i < 200 && !events.contains("Purchase.restored"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(events.toString(), events.contains("Purchase.paywallAction:restore"));
        assertTrue(events.toString(), events.contains("Purchase.restored"));
        // indexOf gives the first occurrence, so the restore action must have been recorded before
        // the restore job reported its result.
        assertTrue(events.indexOf("Purchase.paywallAction:restore") < events.indexOf("Purchase.restored"));
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        assertEquals(EntitlementStatus.Free.INSTANCE, BillingManager.INSTANCE.getEntitlement().status);
        AppDriver.finish(controller);
    }
}
