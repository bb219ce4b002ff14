/*
 * Replaces the Play billing client with a fixed in-process one before each test, then opens the
 * purchase screen to check the price shown and the outcome of restoring. StoreClient answers
 * synchronously on the calling thread. Connection setup and acknowledgement succeed, product
 * queries return one pro product, and purchase queries return an empty list. Its other
 * asynchronous calls never call their listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import java.lang.reflect.Constructor;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import servers.EntitlementServer;

/**
 * The purchase screen with a Play store that lists the pro product at a price and no purchases:
 * the screen shows Play's price, and restoring finds nothing, which leaves the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePricesTest extends SignedInTest {
    /**
     * The same string the JSON below gives as formattedPrice, so the screen's label can be
     * compared with it directly.
     */
    private static final String PRICE = "\u20ac9.99";

    private EntitlementServer licences;

    @Before
    public void setUp() throws Exception {
        licences = AppDriver.startLicences();
        // Installed before any screen opens, so the billing manager's connection and queries go to
        // StoreClient.
        BillingManager.INSTANCE.setPlay(new PlayConnection(new StoreClient()));
        // Starts each test from the unpaid state.
        AppDriver.setPaid(app, false);
    }

    @After
    public void tearDown() {
        licences.stop();
    }

    @Test
    public void thePurchaseScreenShowsPlaysPrice() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1961);
        // The trial disclosure is formatted with 14 and PRICE; finding that text shows the screen
        // used the formattedPrice that Play returned.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_trial_disclosure, 14, PRICE)));
        assertEquals(PRICE, BillingManager.INSTANCE.getPriceLabel().getValue());
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        AppDriver.finish(controller);
    }

    @Test
    public void restoringFindsNothingAndLeavesItUnpaid() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1961);
        // Cleared so the wait below can match only the restore event from this test.
        LocalSignalSink.events.clear();
        AppDriver.clickInWindows(app.getString(R.string.purchase_restore));
        // Searches the joined string, so an event counts as soon as its text contains the name,
        // whatever follows it.
        for (int i = 0; i < 200 && !LocalSignalSink.events.toString().contains("Purchase.restored"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // The event must start with the name followed by a space and report outcome=nothing,
        // because queryPurchasesAsync returned an empty list.
        assertTrue(LocalSignalSink.events.toString(), LocalSignalSink.events.stream()
                .anyMatch(e -> e.startsWith("Purchase.restored ") && e.contains("outcome=nothing")));
        assertNull(BillingManager.INSTANCE.getCheckoutProgress().getValue());
        // Play did answer, with an empty list, so the unpaid result comes from finding nothing
        // rather than from getting no reply.
        assertTrue("Play answered", BillingManager.INSTANCE.getPlayAnswered());
        assertEquals(EntitlementStatus.Free.INSTANCE, BillingManager.INSTANCE.getEntitlement().status);
        AppDriver.finish(controller);
    }

    /** A Play store that is connected, lists the pro product at {@link #PRICE} and holds no purchases. */
    static final class StoreClient extends BillingClient {
        /**
         * OK is the only response code StoreClient ever returns.
         */
        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        /** The pro product as Play describes it, built from its JSON as the library does. */
        private static ProductDetails pro() {
            try {
                // ProductDetails has no public constructor, so its constructor that takes a JSON
                // string is reached by reflection.
                Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
                make.setAccessible(true);
                // priceAmountMicros of 9990000 is 9.99 in EUR (9,990,000 / 1,000,000), and
                // formattedPrice is what the screen is expected to show. The productId is
                // BillingManager.PRO_PRODUCT, so the manager can match it against its own product.
                return make.newInstance("{\"productId\":\"" + BillingManager.PRO_PRODUCT + "\",\"type\":\"inapp\","
                        + "\"title\":\"Pro\",\"name\":\"Pro\",\"description\":\"Pro\",\"skuDetailsToken\":\"token\","
                        + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":9990000,"
                        + "\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"" + PRICE + "\"}}");
            } catch (Exception e) {
                // A failed reflection call fails the test with its cause instead of returning
                // null.
                throw new AssertionError(e);
            }
        }

        /**
         * Reports a live connection, in line with isReady and startConnection below.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return ok(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return ok(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return ok(); }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return ok(); }
        /**
         * Acknowledgement succeeds at once, on the calling thread.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { listener.onAcknowledgePurchaseResponse(ok()); }
        /**
         * The listeners passed to this and the following no-op calls are never called.
         */
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            // Answers synchronously with the single pro product, whatever products were asked for.
            listener.onProductDetailsResponse(ok(), Collections.singletonList(pro()));
        }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        /**
         * Both overloads of queryPurchasesAsync answer OK with no purchases, which the restore
         * reports as outcome=nothing.
         */
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(ok(), Collections.emptyList());
        }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(ok(), Collections.emptyList());
        }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        /**
         * Setup finishes with OK before startConnection returns.
         */
        @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(ok()); }
        @Override public boolean isReady() { return true; }
    }
}
