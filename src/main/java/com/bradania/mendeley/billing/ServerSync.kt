package com.bradania.mendeley.billing

import unnamed.ClaimContext
import unnamed.SyncRequest

/** Billing's calls to the entitlement server. Failures throw [EntitlementServer.Failure]. */
interface ServerSync {
    /** The answer to an upgrade claim. */
    class ClaimResult(val claimed: Boolean)

    suspend fun pull(request: SyncRequest, nowMillis: Long)
    suspend fun push(request: SyncRequest, force: Boolean, nowMillis: Long)
    suspend fun startTrial(accountId: String)
    /** True when [accountId] may buy the family upgrade. */
    suspend fun upgradeEligibility(accountId: String, code: String?): Boolean
    /** Redeems the purchase [code] for [accountId]. */
    suspend fun redeem(accountId: String, code: String)
    suspend fun claim(accountId: String, product: String, token: String, identity: ClaimContext): ClaimResult
    /** Creates a web checkout for [accountId], an upgrade checkout when [upgrade], and returns its address. */
    suspend fun checkout(accountId: String, upgrade: Boolean): String
}
