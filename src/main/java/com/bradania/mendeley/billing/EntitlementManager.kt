package com.bradania.mendeley.billing

import android.content.Context
import android.util.Log
import com.bradania.mendeley.billing.EntitlementApi
import com.bradania.mendeley.billing.EntitlementApi as EntitlementClient
import java.util.concurrent.CancellationException
import unnamed.AccountSnapshot as EntitlementGrant
import unnamed.AuthUser
import unnamed.Authorizer
import unnamed.CarryCooldowns
import unnamed.ClaimKind
import unnamed.EmailSession
import unnamed.EntitlementServerCache as EntitlementCache
import unnamed.PurchaseManager
import unnamed.SessionAuthorizer
import unnamed.Store
import unnamed.Telemetry
import unnamed.TrialReminder
import unnamed.planTrialCarries

/**
 * Keeps the cached entitlements of the e-mail session and the anonymous accounts in step
 * with the entitlement server, and carries purchases and trials between those accounts.
 */
class EntitlementManager(private val context: Context) {

    private val server = EntitlementApi()

    /** The process-wide entitlement cache (per-account records). */
    @JvmField internal val cache = EntitlementCache.instance
        ?: error("EntitlementServerCache.init(context) not called")

    /** The anonymous accounts the sync loop runs for, besides the e-mail session. */
    private val anonymousAccounts: () -> Collection<String> = { AnonymousIdentity.accountIds() }

    private val authorizer: Authorizer = SessionAuthorizer(context, null)

    /** The anonymous account a purchase or a trial may be carried to. */
    private val anonymousAccount: () -> String? = { AnonymousIdentity.accountId() }

    private val client = EntitlementClient()

    /** Set while [syncAll] runs, so overlapping calls are dropped, not queued. */
    @Volatile private var syncing = false

    /** Set while [claimTrials] runs, so overlapping calls are dropped. */
    @Volatile private var resolving = false

    /** When each account was last synced, so it is not synced again within 15 minutes. */
    @JvmField internal val lastChecked = HashMap<String, Long>()

    /** Rejected carries, and the back-off after a failed one. */
    private val cooldowns = CarryCooldowns(7)

    /** Fires whenever the cached entitlements may have changed (the caller refreshes the UI). */
    var onChanged: (() -> Unit)? = null

    /**
     * Carries a grant onto [userId] through [claim] and caches it under [userId]. Returns true
     * when the server accepted it; a rejected carry is not tried again for the same [pair],
     * and a failed one backs carries off for 15 minutes.
     */
    suspend fun carryTrial(
        kind: ClaimKind,
        pair: String,
        userId: String,
        now: Long,
        claim: suspend () -> EntitlementGrant,
    ): Boolean {
        val key = CarryCooldowns.key(kind, pair, userId)
        // A carry the server rejected is never retried for the same kind, account pair and target
        // while cooldowns holds the key.
        if (key in cooldowns.carried) return false
        return try {
            val grant = claim()
            debug("carried ${kind.label}[${userId.take(8)}] pro=${grant.pro} trial=${grant.trial}")
            cache.store(grant, userId, System.currentTimeMillis())
            TrialReminder.reschedule(grant.expiresAt)
            // A success lifts any earlier back-off, so the next claimTrials call is not held off.
            cooldowns.carryUntil = null  // cleared after successful carry
            Telemetry.event("what", kind.label, null, "EmailSignIn.carried", 4)
            true
        } catch (e: CancellationException) {
            // Must come before the generic Exception catch: otherwise a cancelled coroutine would
            // be logged as a failure and start the 15-minute back-off.
            throw e
        } catch (e: EntitlementServer.Failure.Rejected) {
            warn("carry ${kind.label} rejected ${e.status} ${e.code}")
            cooldowns.carried.add(key)
            false
        } catch (e: Exception) {
            warn("carry ${kind.label} ${e::class.simpleName}: ${e.message}")
            // Measured from the caller's now, not the clock: with now = 1_000_000 the carries wait
            // until 1_900_000.
            cooldowns.carryUntil = now + 15 * 60_000L  // back off 15 min
            false
        }
    }

    /**
     * Carries between the e-mail session's account and the anonymous account: a Paddle
     * purchase of the session that the anonymous account lacks, then every trial carry
     * that [planTrialCarries] lists for the two accounts.
     * @param force ignore the carry back-off
     * @param now wall-clock ms
     */
    suspend fun claimTrials(
        force: Boolean,
        now: Long,
    ) {
        val session = EmailSession.current() ?: return
        val anonId = anonymousAccount() ?: return
        if (anonId == session.accountId) return  // no other account to carry to
        // Both accounts need a cached record; without one nothing is carried.
        val sessionRecord = cache.record(session.accountId) ?: return
        var anonRecord = cache.record(anonId) ?: return
        if (!force) {
            val carryUntil = cooldowns.carryUntil
            if (carryUntil != null && now < carryUntil) return
        }
        if (resolving) return
        resolving = true
        try {
            // The key covers both accounts, so a rejection for one pairing does not block carries
            // once the session or the anonymous account changes.
            val pair = session.accountId + "+" + anonId
            if (sessionRecord.pro && sessionRecord.source == "paddle" && !anonRecord.pro) {
                val carried = carryTrial(ClaimKind.PURCHASE, pair, anonId, now) {
                    server.carryPurchase(session.token, anonId)
                }
                // the session ended or changed while carrying
                if (EmailSession.current()?.token != session.token) return
                if (carried) {
                    // Re-read so planTrialCarries sees the carried purchase; keeps the old record
                    // if none is cached.
                    anonRecord = cache.record(anonId) ?: anonRecord
                }
            }
            // sessionRecord is the one read before the purchase carry; only anonRecord is
            // refreshed.
            for (carry in planTrialCarries(session.accountId, sessionRecord, anonId, anonRecord)) {
                carryTrial(ClaimKind.TRIAL, pair, carry.accountId, now) {
                    server.carryTrial(carry)
                }
            }
        } finally {
            resolving = false
        }
    }

    /**
     * Claims an entitlement with [email], [userId] and [authUser] for [accountId], caches it
     * under [accountId] and returns it.
     */
    suspend fun fetchEntitlement(
        accountId: String,
        email: String,
        userId: String,
        authUser: AuthUser?,
    ): EntitlementGrant {
        val before = cache.snapshot()
        val grant = callWithAuth(accountId) { token -> server.claim(token, email, userId, authUser) }
        cache.store(grant, accountId, System.currentTimeMillis())
        TrialReminder.reschedule(grant.expiresAt)
        if (cache.snapshot() != before) onChanged?.invoke()
        return grant
    }

    /**
     * The sync loop — for the anonymous accounts and the e-mail session, fetch each
     * entitlement and cache it, drop the records of other accounts, then run the carries.
     */
    suspend fun syncAll(
        purchase: PurchaseManager,
        force: Boolean,
        now: Long,
    ) {
        if (syncing) return  // overlapping callers drop (not queue)
        syncing = true
        try {
            val accounts = anonymousAccounts() + listOfNotNull(EmailSession.accountId())
            // Taken before retain, so records dropped for accounts no longer listed also count as
            // a change.
            val before = cache.snapshot(now)
            cache.retain(accounts)
            for (account in accounts) {
                // Skip an account whose cached record is still within its TTL, or that was
                // synced in the last 15 minutes; force syncs every account.
                if (!force) {
                    val cached = cache.record(account)
                    // Example: ttlSec = 3600 and fetchedAt 1_000_000 ms ago gives 1_000_000 <
                    // 3_600_000, so the account is skipped.
                    if (cached != null && now - cached.fetchedAt < cached.ttlSec * 1000L) continue
                    val last = lastChecked[account]
                    if (last != null && now - last < 15 * 60_000L) continue
                }
                // Set before the sync, which logs rather than throws, so a failed sync also waits
                // 15 minutes.
                lastChecked[account] = now
                syncEntitlement(account, purchase)
            }
            // Carries run after every account is synced, so they see the fresh records; force also
            // bypasses their back-off.
            claimTrials(force, now)
            if (cache.snapshot(now) != before) onChanged?.invoke()
        } finally {
            syncing = false
        }
    }

    /**
     * Fetches the entitlement of [accountEmail] and caches it. When [purchase] is entitled
     * but the account is not Pro, Pro is claimed for it first. Failures are logged only.
     */
    suspend fun syncEntitlement(accountEmail: String, purchase: PurchaseManager) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // Taken before the query so a trial cached while it runs can be told apart from older
            // records.
            val started = System.currentTimeMillis()
            var grant = callWithAuth(accountEmail) { token -> server.query(token) }
            debug("query[${accountEmail.take(8)}] pro=${grant.pro} trial=${grant.trial}")
            if (purchase.entitled && !grant.pro && purchase.uaid != null) {
                try {
                    // the e-mail session's own account claims without the first auth field
                    val authUser = purchase.authUser?.let {
                        if (accountEmail == EmailSession.accountId()) AuthUser(null, it.issuer, it.subject) else it
                    }
                    val claimed = callWithAuth(accountEmail) { token -> server.claimPro(token, purchase, authUser) }
                    debug("claimed pro[${accountEmail.take(8)}] pro=${claimed.pro}")
                    grant = claimed
                } catch (e: EntitlementServer.Failure.Rejected) {
                    warn("claim pro rejected ${e.status} ${e.code}")
                    if (e.code == "receipt_revoked") {
                        Telemetry.proLost(Store.PLAY)
                    }
                }
            }
            // Read before the new grant is stored, so this is the previous answer for the account.
            val record = cache.record(accountEmail)
            if (record != null && record.pro && !grant.pro) {
                // the account lost Pro: report the store it had it from
                var store = when (record.source) {
                    "apple" -> Store.APP_STORE
                    "paddle" -> Store.PADDLE
                    "google" -> Store.PLAY
                    else -> null
                }
                // An unknown source is reported as Paddle when a fallback hook is set (after
                // running it), otherwise as Play.
                if (store == null) {
                    val hook = Telemetry.fallbackHook
                    store = if (hook != null) {
                        hook.invoke()
                        Store.PADDLE
                    } else {
                        Store.PLAY
                    }
                }
                Telemetry.proLost(store)
            }
            val now = System.currentTimeMillis()
            val current = cache.record(accountEmail)
            // a trial cached after this query started is newer than its answer
            if (current?.trial != null && grant.trial == null && current.fetchedAt >= started) {
                debug("query[${accountEmail.take(8)}] older than the trial claim, kept")
            } else {
                // The time stored is after the query returns, not when it started.
                cache.store(grant, accountEmail, now)
            }
            // Rescheduled from the server's answer even when the cached trial was kept.
            TrialReminder.reschedule(grant.expiresAt)
        } catch (e: Exception) {
            warn("sync[${accountEmail.take(8)}] ${e::class.simpleName}: ${e.message}")
        }
    }

    /**
     * Syncs the e-mail session's account right away, then runs the carries regardless of
     * their back-off.
     */
    suspend fun claimTrial(
        purchase: PurchaseManager,
        now: Long,
    ) {
        val email = EmailSession.accountId() ?: return
        val before = cache.snapshot(now)
        // Marks the account as checked so the next syncAll does not query it again within 15
        // minutes.
        lastChecked[email] = now
        syncEntitlement(email, purchase)
        claimTrials(true, now)
        if (before != cache.snapshot(now)) onChanged?.invoke()
    }

    /**
     * Shares the entitlement of [accountId] with [target], retrying once with a fresh token
     * when the first one is refused.
     */
    suspend fun shareEntitlement(accountId: String, target: String): EntitlementGrant {
        // Only ShareTargetUnauthorized leads to the retry; other failures propagate from the first
        // call.
        try {
            val token = authorizer.token(accountId, false)
            return server.share(target, token)
        } catch (e: EntitlementServer.Failure.ShareTargetUnauthorized) {
            // retried below with a fresh token
        }
        val token = authorizer.token(accountId, true)
        // A second refusal propagates to the caller.
        return server.share(target, token)
    }

    /**
     * Force a fresh entitlement re-check for [accountEmail] (the account card's Refresh),
     * updating the shared state. Returns the fresh answer.
     */
    suspend fun refreshEntitlement(accountEmail: String): EntitlementGrant {
        val grant = callWithAuth(accountEmail) { token -> server.refresh(token) }
        cache.store(grant, accountEmail, System.currentTimeMillis())
        TrialReminder.reschedule(grant.expiresAt)
        // Fires even when the cached record is unchanged, unlike the snapshot-compared paths.
        onChanged?.invoke()
        return grant
    }

    /**
     * Runs [op] with a token for [accountId]. For the e-mail session's account the session
     * token is used, and an unauthorized answer ends the session (if it is still the current
     * one) and is rethrown. Other accounts get a token from the [authorizer], and a fresh one
     * once more if the first is refused.
     */
    suspend fun <T> callWithAuth(accountId: String, op: suspend (token: String) -> T): T {
        // The session token is used only when the session belongs to accountId; otherwise the
        // authorizer supplies one.
        val session = EmailSession.current()?.takeIf { it.accountId == accountId }
        if (session != null) {
            try {
                return op(session.token)
            } catch (e: EntitlementServer.Failure.Unauthorized) {
                // Clear ONLY if this token is still current. The caller still sees the error.
                if (EmailSession.current()?.token == session.token) {
                    debug("the e-mail session is over")
                    val before = cache.snapshot()
                    val prefs = EmailSession.prefs
                    if (prefs != null) {
                        val editor = prefs.edit()
                        // commit writes synchronously, so the stored session is removed before the
                        // in-memory state is cleared.
                        editor.remove("session")
                        editor.commit()
                    }
                    EmailSession.state.value = null
                    // Drops only the ended session's record; the anonymous accounts' records stay
                    // cached.
                    cache.retain(cache.records().keys.toList() - session.accountId)
                    // Lets the account be queried at once if it signs in again.
                    lastChecked.remove(session.accountId)
                    if (cache.snapshot() != before) onChanged?.invoke()
                }
                throw e
            }
        }
        val token = authorizer.token(accountId, false)
        try {
            // Only Unauthorized leads to the retry; any other failure propagates at once.
            return op(token)
        } catch (e: EntitlementServer.Failure.Unauthorized) {
            // retried below with a fresh token
        }
        val freshToken = authorizer.token(accountId, true)
        // Unlike the session path, a second Unauthorized here propagates without clearing
        // anything.
        return op(freshToken)
    }

    /** Logs at debug level, ignoring any failure of the logger itself. */
    private fun debug(message: String) {
        // A failing logger must not abort a sync or carry.
        try {
            Log.d("BradaniaBilling", message)
        } catch (e: Throwable) {
        }
    }

    /** Logs at warning level, ignoring any failure of the logger itself. */
    private fun warn(message: String) {
        try {
            Log.w("BradaniaBilling", message)
        } catch (e: Throwable) {
        }
    }

}
