/*
 * Wraps Play Billing's callback calls in suspend functions. Each public method first makes sure
 * the client is connected, then suspends until its listener answers. A response code other than OK
 * becomes a PlayFailure carrying that code, so callers see errors as exceptions. All calls share
 * one BillingClient; connect runs inside each method, so callers need no set order. acknowledge
 * returns early for purchases that need no acknowledging, before connecting.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Play Billing connection: reads owned in-app purchases and product details, and acknowledges purchases. */
class PlayConnection(private val client: BillingClient) {

    /** Thrown when Play answers with a response code other than OK. */
    class PlayFailure(val code: Int, message: String) : Exception("Play billing $code: $message")

    private suspend fun connect() {
        /**
         * A ready client is reused; only a client that is not ready starts a connection and waits
         * for setup.
         */
        if (client.isReady) return
        suspendCancellableCoroutine { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // Setup may finish after the waiting coroutine was cancelled or already failed
                    // through a disconnect; resuming a finished continuation again would throw, so
                    // such late calls are dropped.
                    if (!cont.isActive) return
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        cont.resume(Unit)
                    } else {
                        cont.resumeWithException(PlayFailure(result.responseCode, result.debugMessage))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // A disconnect during setup fails the wait; once setup has resumed the
                    // continuation, later disconnects find it inactive and reach no caller.
                    if (cont.isActive) {
                        cont.resumeWithException(
                            PlayFailure(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "disconnected")
                        )
                    }
                }
            })
        }
    }

    /** Play's list of owned in-app purchases. */
    suspend fun queryPurchases(): List<Purchase> {
        connect()
        // Only in-app products are listed; subscriptions are not asked for.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        return suspendCancellableCoroutine { cont ->
            // The first commit's listener: the list on OK, else a PlayBilling.Unavailable failure.
            client.queryPurchasesAsync(params) { result, purchases -> Adapter(0, cont).completeWithResult(result, purchases) }
        }
    }

    /** Play's details of the in-app product [productId], or null when Play lists none. */
    suspend fun queryProductDetails(productId: String): ProductDetails? {
        connect()
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        return suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only one product is asked for, so the first entry is that product; an empty
                    // list gives null.
                    cont.resume(details.firstOrNull())
                } else {
                    cont.resumeWithException(PlayFailure(result.responseCode, result.debugMessage))
                }
            }
        }
    }

    /** Acknowledges a purchased, unacknowledged purchase. */
    suspend fun acknowledge(purchase: Purchase) {
        // Pending purchases and already acknowledged ones return at once, so calling this again
        // for the same purchase does nothing.
        if (purchase.isAcknowledged || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        connect()
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        suspendCancellableCoroutine { cont ->
            client.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(Unit)
                } else {
                    cont.resumeWithException(PlayFailure(result.responseCode, result.debugMessage))
                }
            }
        }
    }
}
