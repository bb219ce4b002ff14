package unnamed

import android.content.Context
import com.bradania.mendeley.billing.BillingManager
import com.bradania.mendeley.billing.EntitlementApi
import com.bradania.mendeley.billing.ServerSync

/**
 * Billing's calls to the entitlement server: pulls and pushes are [BillingManager.entitlements]'
 * session sync and sync loop, and the other calls go through [EntitlementApi] with a token from
 * its [com.bradania.mendeley.billing.EntitlementManager.callWithAuth]; each answer is kept in
 * [EntitlementServerCache] under that account.
 */
class EntitlementSync(private val app: Context) : ServerSync {
    /** A client for each call, so it reads the server address setting as it stands. */
    private val api: EntitlementApi get() = EntitlementApi()

    /** Runs [call] with a token for [accountId], as the entitlement manager authorizes it. */
    private suspend fun <T> authed(accountId: String, call: suspend EntitlementApi.(String) -> T): T =
        BillingManager.entitlements.callWithAuth(accountId) { api.call(it) }

    /** Keeps [snapshot] as the server entry of [accountId], fetched now. */
    private fun keep(accountId: String, snapshot: AccountSnapshot) {
        EntitlementServerCache.instance?.store(snapshot, accountId, System.currentTimeMillis())
    }

    /** Play's purchase in [request], as the entitlement manager claims it. */
    private fun purchase(request: SyncRequest) =
        PurchaseManager(request.ownsPro, request.token, null, app.packageName, request.product ?: "")

    /** Syncs the e-mail session's account at once, then carries between it and the active account. */
    override suspend fun pull(request: SyncRequest, nowMillis: Long) =
        BillingManager.entitlements.claimTrial(purchase(request), nowMillis)

    /** Syncs every account (claiming Play's pro purchase where it lacks Pro), then runs the carries. */
    override suspend fun push(request: SyncRequest, force: Boolean, nowMillis: Long) =
        BillingManager.entitlements.syncAll(purchase(request), force, nowMillis)

    override suspend fun startTrial(accountId: String) {
        keep(accountId, authed(accountId) { claimTrial(it, null) })
    }

    /** The entitlement server offers no eligibility check: only a claim it accepts makes an upgrade. */
    override suspend fun upgradeEligibility(accountId: String, code: String?): Boolean = false

    override suspend fun redeem(accountId: String, code: String) {
        keep(accountId, authed(accountId) { redeemCode(it, code) })
    }

    override suspend fun claim(accountId: String, product: String, token: String, identity: ClaimContext): ServerSync.ClaimResult {
        val snapshot = authed(accountId) { claimPurchase(app.packageName, product, token, it, RequestExtras(identity)) }
        keep(accountId, snapshot)
        return ServerSync.ClaimResult(snapshot.proOwned)
    }

    override suspend fun checkout(accountId: String, upgrade: Boolean): String =
        authed(accountId) { if (upgrade) requestUpgradeCheckout(it, null) else requestProCheckout(it) }
}
