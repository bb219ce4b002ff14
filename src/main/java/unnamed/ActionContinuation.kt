package unnamed

import androidx.compose.ui.platform.UriHandler
import com.bradania.mendeley.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The purchase screen's web buy ([kind] 3, launched by [BackgroundTask]): opens a web checkout for
 * the signed-in account, an upgrade checkout when [upgrade], and shows its address through
 * [uriHandler]. Failures are left in [BillingManager.checkoutError].
 */
class ActionContinuation(
    @JvmField val upgrade: Boolean,
    @JvmField val uriHandler: UriHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val label = if (upgrade) "upgrade checkout" else "web checkout"
        val url = BillingManager.openWebCheckout(BillingManager.accountId(), label, {}, { _, _ -> }) { accountId ->
            BillingManager.serverSync.checkout(accountId, upgrade)
        } ?: return
        uriHandler.openUri(url)
    }
}
