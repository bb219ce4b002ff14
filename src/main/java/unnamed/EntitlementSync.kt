package unnamed

import android.content.Context
import android.util.Log
import com.bradania.mendeley.billing.EntitlementApi
import com.bradania.mendeley.billing.EntitlementServer
import com.bradania.mendeley.billing.ServerSync

/**
 * Billing's calls to the entitlement server through [EntitlementApi], authorized with the e-mail
 * session's token for its account and the signed-in account's token otherwise; each answer is kept
 * in [EntitlementServerCache] under that account. Pulls and pushes only log their failures.
 */
class EntitlementSync(private val app: Context) : ServerSync {
    /** A client for each call, so it reads the server address setting as it stands. */
    private val api: EntitlementApi get() = EntitlementApi()

    /** The e-mail session's token for its account, else the signed-in account's token. */
    private suspend fun token(accountId: String): String =
        EmailSession.current()?.takeIf { it.accountId == accountId }?.token
            ?: TokenFetcher(app).fetch(accountId, false) ?: throw EntitlementServer.Failure.Unauthorized

    /** Runs [call], logging a failure instead of throwing it. */
    private suspend fun logged(label: String, call: suspend () -> Unit) {
        try {
            call()
        } catch (e: Exception) {
            Log.w("BradaniaBilling", label + ": " + e::class.simpleName + ": " + e.message)
        }
    }

    /** Keeps [snapshot] as the server entry of [accountId], fetched now. */
    private fun keep(accountId: String, snapshot: AccountSnapshot) {
        EntitlementServerCache.instance?.store(snapshot, accountId, System.currentTimeMillis())
    }

    /** Reads the entitlement of the signed-in account and of the e-mail session's account. */
    override suspend fun pull(request: SyncRequest, nowMillis: Long) {
        for (accountId in listOfNotNull(AccountSession.currentId(), EmailSession.accountId()).distinct()) {
            logged("pull") { keep(accountId, api.query(token(accountId))) }
        }
    }

    /** Claims Play's pro purchase for the signed-in account when both are there, else pulls. */
    override suspend fun push(request: SyncRequest, force: Boolean, nowMillis: Long) {
        val accountId = AccountSession.currentId()
        val token = request.token
        if (accountId == null || !request.ownsPro || token == null) {
            pull(request, nowMillis)
            return
        }
        val extras = request.claim?.let { RequestExtras(it) }
        logged("push") { keep(accountId, api.claimPurchase(app.packageName, request.product, token, token(accountId), extras)) }
    }

    override suspend fun startTrial(accountId: String) {
        keep(accountId, api.claimTrial(token(accountId), null))
    }

    /** The entitlement server offers no eligibility check: only a claim it accepts makes an upgrade. */
    override suspend fun upgradeEligibility(accountId: String, code: String?): Boolean = false

    override suspend fun redeem(accountId: String, code: String) {
        keep(accountId, api.redeemCode(token(accountId), code))
    }

    override suspend fun claim(accountId: String, product: String, token: String, identity: ClaimContext): ServerSync.ClaimResult {
        val snapshot = api.claimPurchase(app.packageName, product, token, token(accountId), RequestExtras(identity))
        keep(accountId, snapshot)
        return ServerSync.ClaimResult(snapshot.proOwned)
    }

    override suspend fun checkout(accountId: String, upgrade: Boolean): String =
        if (upgrade) api.requestUpgradeCheckout(token(accountId), null) else api.requestProCheckout(token(accountId))
}
