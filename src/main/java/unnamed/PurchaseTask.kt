package unnamed

import com.android.billingclient.api.Purchase
import com.bradania.mendeley.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run after Play reports purchases, the kind picking what it does. Kind 13 claims
 * each purchased upgrade in turn.
 */
class PurchaseTask(
        private val purchases: List<*>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> for (purchase in purchases) {
                BillingManager.claimUpgrade(purchase as Purchase)
            }
            else -> throw IllegalStateException("no purchase task of kind $kind")
        }
    }
}
