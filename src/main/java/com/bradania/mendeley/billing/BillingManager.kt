/*
 * Keeps one process-wide billing state that fuses Play purchases, a device cache and a server
 * entitlement cache into a single AppEntitlement that Compose UI reads. start must run first: it
 * sets up the preferences, the server cache, the Play connection and the sync, and then reads
 * Play's purchase list. Most public entry points return early while started is false.
 * refreshEntitlements and the checkout, trial, restore and upgrade-claim methods change the Play
 * fields or server state, then call publish(resolve()): resolve decides the entitlement and
 * publish runs the side effects of the transition. Family upgrade purchases are claimed with the
 * server before Play acknowledges them, and they are tracked by token in a ledger and an in-flight
 * set.
 */
package com.bradania.mendeley.billing

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.bradania.mendeley.R
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AccountSession
import unnamed.Accounts
import unnamed.Analytics
import unnamed.AppEntitlement
import unnamed.Breadcrumbs
import unnamed.CheckoutProgress
import unnamed.ClaimContext
import unnamed.DeferredEntitlements
import unnamed.DeviceCache
import unnamed.DispatchingFunction
import unnamed.EmailSession
import unnamed.EntitlementSync
import unnamed.EntitlementInfo
import unnamed.EntitlementServerCache
import unnamed.EntitlementStatus
import unnamed.EntitlementStore
import unnamed.PurchaseFailure
import unnamed.ErrorKind
import unnamed.FailureReason
import unnamed.FamilyPrefs
import unnamed.FamilyUpgradeCheck
import unnamed.Gate
import unnamed.LaunchPurchase
import unnamed.Paywall
import unnamed.PaywallTrigger
import unnamed.PlanStateTracker
import unnamed.PlanTier
import unnamed.PlayConnection
import unnamed.PlayListRead
import unnamed.PurchaseHistory
import unnamed.PurchaseSource
import unnamed.PurchaseStore
import unnamed.RestoreOutcome
import unnamed.ReviewPrompt
import unnamed.ScholarReminder
import unnamed.ScholarReminders
import unnamed.SignInIntent
import unnamed.SyncNudge
import unnamed.SyncRequest
import unnamed.TrialNotices
import unnamed.TrialSheetResult
import unnamed.TrialReminder
import unnamed.TrialReminders
import unnamed.UpgradeClaims
import unnamed.UpgradeOffer
import unnamed.WebSources
import unnamed.tz

/**
 * Log tag for every message written here.
 */
private const val TAG = "BradaniaBilling"
/**
 * Play product id of the family upgrade; a held purchase of it sets ownedProduct, and it is
 * acknowledged only after its token is in the claimed ledger.
 */
private const val UPGRADE_PRODUCT = "com.bradania.mendeley.upgrade"

/**
 * Owns Play and web purchase state, the fused app entitlement and the family upgrade claim.
 * Singleton; the UI observes it through Compose state.
 */
object BillingManager {

    /**
     * Play product id of pro; it is also the deferred key for a pending Play purchase, which is
     * why publish skips it when looking for a finished web purchase.
     */
    const val PRO_PRODUCT = "com.bradania.mendeley.pro"

    /**
     * Becomes true only after a successful Play list read; until then resolve and
     * refreshEntitlements fall back to the cachedOwnsPro preference.
     */
    var playAnswered: Boolean = false
    /**
     * Kept so recordPlayList can spot the first filled-in read and diagnostics can show the last
     * read.
     */
    var lastPlayListRead: PlayListRead? = null
    /**
     * Keys of purchases started but not yet seen completed: account ids for web checkouts and
     * product ids for Play; a true result from resolve on a key is what triggers the completion
     * work here.
     */
    lateinit var deferred: DeferredEntitlements
    /**
     * Set only after a successful upgrade claim; refreshEntitlements falls back to it when Play's
     * list offers no usable upgrade.
     */
    var claimedPurchase: Purchase? = null
        private set
    /**
     * Application context set by start; any use before start throws, because the field is
     * lateinit.
     */
    lateinit var app: Context
    lateinit var play: PlayConnection
    lateinit var serverSync: ServerSync
    /** Keeps the cached entitlements of the e-mail session and the anonymous accounts. */
    lateinit var entitlements: EntitlementManager
    /**
     * Checked by refresh, diagnostics, pushToServer and the other guarded entry points, so they do
     * nothing before start.
     */
    var started: Boolean = false
    /**
     * True whenever the last Play read held a purchase, which can be the upgrade as well as pro;
     * it is also forced true from heldPurchase when a read fails.
     */
    var playOwnsPro: Boolean = false
    /**
     * Token of the held purchase, sent to the server through syncRequest.
     */
    var proPurchaseToken: String? = null

    /** The single fused app entitlement; gating is rendered from this. */
    private val entitlementState = mutableStateOf(AppEntitlement())
    val entitlement: AppEntitlement get() = entitlementState.value

    /**
     * Non-null while a web checkout, restore or trial step runs; each of those steps clears it in
     * a finally block.
     */
    val checkoutProgress = mutableStateOf<CheckoutProgress?>(null)
    /** A human-readable error from the last failed checkout step, or null. */
    val checkoutError = mutableStateOf<String?>(null)
    /**
     * Shows a dash until loadPrice replaces it with Play's formatted price; a failed load leaves
     * the current text.
     */
    val priceLabel = mutableStateOf<String?>("\u2014")
    val checkoutUnavailable = mutableStateOf(false)
    /**
     * Set by loadPrice: true after a failure whose code is in playUnavailableCodes, false after
     * any successful query.
     */
    val playUnavailable = mutableStateOf(false)
    var installedByPlay: Boolean = true
    /**
     * True from the creation of a web checkout until publish finds the deferred account owned
     * through paddle.
     */
    val awaitingWebPurchase = mutableStateOf(false)
    /**
     * Cleared when a Play pro purchase resolves or when an upgrade claim succeeds.
     */
    val purchasePending = mutableStateOf(false)
    /** True while a checkout step runs (checkoutProgress is set); ComposeSupport.billingDialog shows then. */
    @JvmField
    val purchaseActive = derivedStateOf { checkoutProgress.value != null }
    /**
     * The lambda reads DeviceCache.prefs at each call, so it sees the preferences that start
     * assigns later.
     */
    val upgradeOffer = UpgradeOffer { DeviceCache.prefs }
    /**
     * Null until Play returns the upgrade price; diagnostics reports "listed" from this value.
     */
    val upgradePriceLabel = mutableStateOf<String?>(null)
    /**
     * Set when the server refuses an upgrade claim as upgrade_not_eligible.
     */
    val upgradeRefused = mutableStateOf(false)
    /** The plan of a link token and its audience, recomputed by [refresh]. */
    @JvmField
    val plan = PlanStateTracker(object : tz { override fun invoke(): Any? = app })
    /** The tier an upgrade is offered at, the plan's audience; null reads as STUDENT. */
    val upgradeTier = derivedStateOf { plan.studentState.value as PlanTier? }
    /**
     * Holds the pending invite code that claims and sync requests send; it is cleared after an
     * upgrade completes.
     */
    val familyInvite = FamilyPrefs { DeviceCache.prefs }
    val familyUpgrade = FamilyUpgradeCheck(familyInvite, upgradeOffer)
    /**
     * Ledger of upgrade tokens already claimed or refused; claimUpgrade and refreshEntitlements
     * check it so a settled token is not claimed again.
     */
    val familyLedger = FamilyPrefs { DeviceCache.prefs }

    /** Purchase tokens whose upgrade claim is currently in flight. */
    val inFlightClaims = HashSet<String>()

    /**
     * Runs on the main dispatcher, so Compose state written by launched work changes on the main
     * thread; the supervisor job keeps one failed child from cancelling the others.
     */
    private val bgScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The scope that purchase follow-up work (such as claiming upgrades) runs in. */
    val scope: CoroutineScope get() = bgScope

    /**
     * Product of the held Play purchase; any value other than PRO_PRODUCT makes syncRequest attach
     * a claim context.
     */
    var ownedProduct: String = PRO_PRODUCT
    /**
     * A purchase held from this launch; refreshEntitlements uses it when Play's list has no
     * purchased pro and keeps pro from it when a read fails.
     */
    val heldPurchase = LaunchPurchase(16, false)

    /** Play Billing response codes that mean Play itself is not usable on this device. */
    val playUnavailableCodes = setOf(3, -2)

    /**
     * Starts billing for the process: Play's client with [DispatchingFunction]'s purchase listener,
     * the entitlement server and its cache, the kept e-mail session; then reads Play's list.
     */
    fun start(context: Context) {
        // The application context is kept so the singleton holds no activity.
        app = context.applicationContext
        deferred = DeferredEntitlements()
        // Must come before anything reads DeviceCache.prefs, including the upgrade offer, the
        // family prefs and resolve.
        DeviceCache.prefs = app.getSharedPreferences("billing", Context.MODE_PRIVATE)
        EntitlementServerCache.init(app)
        EmailSession.init(app)
        // Play's purchase listener forwards each result and purchase list through this dispatcher.
        val onPurchases = DispatchingFunction(2, this, BillingManager::class.java, "onPurchasesUpdated", "onPurchasesUpdated(Lcom/android/billingclient/api/BillingResult;Ljava/util/List;)V", 0, 1)
        // Pending one-time purchases are enabled, so a purchase can arrive pending and complete
        // later.
        val client = BillingClient.newBuilder(app)
            .setListener { result, purchases -> onPurchases.invoke(result, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        play = PlayConnection(client)
        serverSync = EntitlementSync(app)
        entitlements = EntitlementManager(app)
        // Set before the first read is launched, so the guarded methods already work while that
        // read runs.
        started = true
        // With Main.immediate this read can begin at once on the calling main thread and run up to
        // its first suspension.
        bgScope.launch { refreshEntitlements() }
    }

    /** Publishes a new entitlement and runs the side effects of the state transition. */
    fun publish(next: AppEntitlement) {
        // The old status is captured before the write, so the transition checks below compare old
        // with new.
        val previous = entitlement.status
        entitlementState.value = next
        // The first time pro is owned, an ownedSince time is stored; the lock keeps the check and
        // the put together.
        if (next.ownsPro) {
            val store = PurchaseHistory.store
            if (store != null) {
                synchronized(PurchaseHistory) {
                    if (store.get("bradania.purchase.ownedSince") == null) {
                        store.put("bradania.purchase.ownedSince", PurchaseHistory.clock())
                    }
                }
            }
        }
        val cache = EntitlementServerCache.instance
            ?: error("EntitlementServerCache.init(context) not called")
        // Copied under the deferred lock, so the search below works on a fixed snapshot.
        val pending = synchronized(deferred) { deferred.pending().toSet() }
        // Finds a deferred web-checkout key (an account id) whose cached server record is now
        // owned through paddle; PRO_PRODUCT is skipped because it marks a pending Play purchase
        // instead.
        val paddleKey = pending.firstOrNull { key ->
            if (key == PRO_PRODUCT) {
                false
            } else {
                val entry = cache.record(key)
                entry != null && entry.owned && entry.source == "paddle"
            }
        }
        // Completion work runs only when resolve reports the key as pending, so it happens once
        // for each deferred checkout.
        if (paddleKey != null && deferred.resolve(paddleKey)) {
            Analytics.INSTANCE.trackPurchaseCompleted(PurchaseStore.PADDLE, entitlement.trialEndsAt?.minus(EntitlementInfo.TRIAL_MILLIS))
            val offer = upgradeOffer
            // The upgrade flag is checked both in memory and in preferences, so a checkout started
            // while the app last ran still counts.
            if (offer.checkoutPending ||
                offer.prefs()?.getBoolean("bradania.upgrade.checkoutPending", false) == true
            ) {
                offer.checkoutPending = false
                val prefs = offer.prefs()
                if (prefs != null) {
                    val editor = prefs.edit()
                    editor.remove("bradania.upgrade.checkoutPending")
                    editor.apply()
                }
                Analytics.sendEvent("Upgrade.purchased", mapOf("source" to (offer.source()?.label ?: "none")), null)
                familyInvite.clear()
            }
            awaitingWebPurchase.value = false
            SyncNudge.update(Accounts.activeId() != null)
        }
        // Moving from Free to any other status cancels every scholar reminder job and notification
        // and marks all of them spent, so none can fire later.
        if (previous == EntitlementStatus.Free && next.status != EntitlementStatus.Free) {
            val context = app
            ScholarReminders.offered.value = false
            val applicationContext = context.applicationContext
            val workManager = WorkManager.getInstance(applicationContext)
            val notifications = NotificationManagerCompat.from(applicationContext)
            for (reminder in ScholarReminder.entries) {
                workManager.cancelUniqueWork("scholar.trialReminder." + reminder.key)
                notifications.cancel(null, ScholarReminders.notificationId(reminder))
            }
            val editor = ScholarReminders.prefs(applicationContext).edit()
            // The spent set lists every reminder key; their own preference entries are removed
            // below.
            editor.putStringSet("spent", ScholarReminder.entries.map { it.key }.toSet())
            for (reminder in ScholarReminder.entries) {
                editor.remove(ScholarReminders.prefKey(reminder))
            }
            editor.apply()
        }
        // Leaving a trial cancels its reminder jobs and notifications; ending in Expired also
        // logs, releases the watched folder, records the trial end and opens the paywall.
        if (previous is EntitlementStatus.Trial) {
            if (next.status !is EntitlementStatus.Trial) {
                val context = app
                val applicationContext = context.applicationContext
                val workManager = WorkManager.getInstance(applicationContext)
                val notifications = NotificationManagerCompat.from(applicationContext)
                for (reminder in TrialReminder.entries) {
                    workManager.cancelUniqueWork("bradania.trialReminder." + reminder.key)
                    notifications.cancel(null, reminder.notificationId)
                }
            }
            if (next.status == EntitlementStatus.Expired) {
                Log.d(TAG, "trial expired while open")
                Analytics.INSTANCE.sendWithStore("Purchase.trialExpired", mapOf("seen" to "open"))
                releaseWatchFolderIfLocked()
                val trialEndsAt = next.trialEndsAt
                if (trialEndsAt != null) {
                    val editor = ScholarReminders.prefs(app).edit()
                    // Storing trialEndsAt ties the shown expiry wall to this particular trial end.
                    editor.putLong("expiryWall.shownFor", trialEndsAt)
                    editor.apply()
                }
                Paywall.show(PaywallTrigger.TRIAL_EXPIRED, Gate.TRIAL_EXPIRED, PurchaseSource.TRIAL_EXPIRED)
            }
        }
    }

    /** Identity sent with a claim: the signed-in e-mail, only when it belongs to another account. */
    fun buyerIdentity(accountId: String, code: String?): ClaimContext {
        val current = AccountSession.currentId()
        val email = AccountSession.current()?.email
        // Example: signed in as account A with e-mail e while claiming for account B gives e;
        // claiming for A itself, or with no session, gives null.
        val otherEmail = if (email == null || current == null || current == accountId) null else email
        return ClaimContext(otherEmail, null, code)
    }

    /** First known account whose server entry is owned through a web source. */
    fun webEntitledAccountId(): String? {
        if (!started) return null
        // Known accounts sorted by id come first, then the signed-in session's id; the first whose
        // cached server record is owned through a web source wins, so the session id can repeat an
        // id listed earlier.
        val candidates = Accounts.all().map { it.id }
            .filter { Accounts.find(it) != null }
            .sortedWith(compareBy { it }) + listOfNotNull(AccountSession.currentId())
        val cache = EntitlementServerCache.instance
            ?: error("EntitlementServerCache.init(context) not called")
        val entryOf = cache::record
        return candidates.firstOrNull { id ->
            val entry = entryOf(id)
            entry != null && entry.owned && entry.source in WebSources.ALL
        }
    }

    private fun readRoute() {
        playUnavailable.value
        checkoutUnavailable.value
    }

    /**
     * Takes a snapshot of the Play fields for the server sync.
     */
    fun syncRequest(): SyncRequest {
        val ownsPro = playOwnsPro
        val token = proPurchaseToken
        val product = ownedProduct
        var claim: ClaimContext? = null
        // A claim context with the session e-mail and the pending invite code is attached only
        // when the held product is the upgrade.
        if (product != PRO_PRODUCT) {
            claim = ClaimContext(AccountSession.current()?.email, null, familyInvite.pendingCode())
        }
        return SyncRequest().apply {
            this.ownsPro = ownsPro
            this.token = token
            this.product = product
            this.claim = claim
        }
    }

    fun recordPlayList(read: PlayListRead) {
        // A breadcrumb is added only for a filled-in read that follows no read or one that was not
        // filled in; every read is then kept.
        if (read.filledIn) {
            val previous = lastPlayListRead
            if (previous == null || !previous.filledIn) {
                Breadcrumbs.add(
                    "purchase",
                    "kept pro bought in this launch \u00b7 Play's list has " + read.count + " entries",
                    ""
                )
            }
        }
        lastPlayListRead = read
    }

    /** The active account if it is still known, else the signed-in session's account. */
    fun accountId(): String? {
        // Example: an active id that Accounts.find no longer knows is dropped, so the session's id
        // is returned; when both are missing the result is null.
        var active = Accounts.activeId()
        if (active == null || Accounts.find(active) == null) {
            active = null
        }
        val current = AccountSession.currentId()
        return active ?: current
    }

    /** The entitlement as the purchase screen reads it. */
    @JvmStatic
    fun entitlements(): EntitlementStore = EntitlementStore

    /** A Play purchase claimed or completed in this launch, or null. */
    @JvmStatic
    fun existingPurchase(): Purchase? = claimedPurchase ?: heldPurchase.purchase

    /**
     * Republishes from resolve and then refreshes the upgrade offer and the plan; before start it
     * does nothing.
     */
    fun refresh() {
        if (!started) return
        publish(resolve())
        upgradeOffer.refresh()
        plan.refresh()
    }

    /** Without an entitlement the watched folder is given up. */
    fun releaseWatchFolderIfLocked() {
        // An entitled user keeps the folder; otherwise the preferences are cleared only when a
        // tree URI is stored, so the log line means a folder was released.
        if (entitlement.isEntitled()) return
        val prefs = app.getSharedPreferences("watched_folder", Context.MODE_PRIVATE)
        val uri = prefs.getString("treeUri", null)?.let { Uri.parse(it) }
        if (uri != null) {
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
            Log.d(TAG, "watch folder released (locked)")
        }
    }

    /** Human-readable billing state lines for the diagnostics screen. */
    fun diagnostics(): List<String> {
        val now = System.currentTimeMillis()
        // Checked before the server cache is read, which would fail before start.
        if (!started) return listOf("not started")
        val cache = EntitlementServerCache.instance
            ?: error("EntitlementServerCache.init(context) not called")
        val server = cache.at(now)
        val status = entitlement.status
        // A trial shows its own value, and any other status shows its class name.
        val stateLabel: Any? = (status as? EntitlementStatus.Trial) ?: status::class.simpleName
        return buildList {
            readRoute()
            val route = "WEB".lowercase(Locale.ROOT)
            add(
                "route: " + route + " \u00b7 installed by Play " + yesNo(installedByPlay) +
                    " \u00b7 Play unavailable " + yesNo(playUnavailable.value)
            )
            add("state: $stateLabel")
            val read = lastPlayListRead
            val playList = if (read == null) {
                "play list: not read yet"
            } else {
                val count = read.count
                val outcome = if (count != null) "$count entries" else "failed (" + read.error + ")"
                // The read's time as an ISO-8601 UTC instant, cut to whole seconds.
                val at = Instant.ofEpochMilli(read.atMillis).truncatedTo(ChronoUnit.SECONDS).toString()
                "play list: " + outcome + " \u00b7 " + at +
                    (if (read.filledIn) " \u00b7 filled in from this launch: pro" else "")
            }
            add(playList)
            add("play: pro " + yesNo(playOwnsPro) + " \u00b7 answered " + yesNo(playAnswered))
            add("held this launch: " + (if (heldPurchase.purchase != null) "pro" else "none"))
            val serverPro = yesNo(server.ownsPro)
            val serverTrial = yesNo(server.trialEndsAt != null)
            val accountCache = EntitlementServerCache.instance
                ?: error("EntitlementServerCache.init(context) not called")
            // Counts the accounts that have a record in the server cache.
            val accounts = accountCache.records().keys.toList().size
            add("server: pro " + serverPro + " \u00b7 trial " + serverTrial + " \u00b7 accounts " + accounts)
            add("device: cached pro " + yesNo(DeviceCache.prefs?.getBoolean("cachedOwnsPro", false) ?: false))
            val listed = yesNo(upgradePriceLabel.value != null)
            val source = upgradeOffer.source()?.label ?: "none"
            val owned = if (ownedProduct != PRO_PRODUCT) "upgrade" else "pro"
            add(
                "family: upgrade listed " + listed + " \u00b7 source " + source + " \u00b7 owned " + owned +
                    " \u00b7 claimed " + familyLedger.claimed().size +
                    " \u00b7 refused " + familyLedger.refused().size
            )
        }
    }

    /**
     * Formats flags for the diagnostics lines.
     */
    fun yesNo(value: Boolean): String = if (value) "yes" else "no"

    /** Fuses Play's answer (or the device cache before Play has answered) with the server cache. */
    fun resolve(): AppEntitlement {
        // The device clock read supplies the current time and whether it is trusted, and both go
        // into the entitlement.
        val clock = DeviceCache.read(System.currentTimeMillis())
        val cache = EntitlementServerCache.instance
            ?: error("EntitlementServerCache.init(context) not called")
        val server = cache.at(clock.nowMillis)
        // After Play answers its value stands; before that a false value is replaced by the cached
        // flag and a true one is kept. Example: no answer yet, playOwnsPro false and cachedOwnsPro
        // true gives pro, and server ownership can grant pro in any case.
        val playPro = if (playAnswered) {
            playOwnsPro
        } else if (!playOwnsPro) {
            DeviceCache.prefs?.getBoolean("cachedOwnsPro", false) == true
        } else {
            true
        }
        return AppEntitlement(server.trialEndsAt, playPro || server.ownsPro, clock.trusted, clock.nowMillis)
    }

    fun setPurchasePending(pending: Boolean) {
        purchasePending.value = pending
    }

    fun setCheckoutProgress(progress: CheckoutProgress?) {
        checkoutProgress.value = progress
    }

    fun setCheckoutError(message: String?) {
        checkoutError.value = message
    }

    suspend fun pushToServer(force: Boolean) {
        if (!started) return
        // force is passed through unchanged; restore and an already_owned checkout use true.
        serverSync.push(syncRequest(), force, System.currentTimeMillis())
    }

    suspend fun refreshUpgradeEligibility() {
        // Skipped once Owned; the upgrade price is loaded first, so it shows even when no
        // eligibility check follows.
        if (!started || entitlement.status == EntitlementStatus.Owned) return
        loadUpgradeProduct()
        val accountId = accountId() ?: return
        val code = familyInvite.pendingCode()
        // With no session and no invite code there is nothing to check eligibility against.
        if (AccountSession.current() == null && code == null) return
        familyUpgrade.check(code) { serverSync.upgradeEligibility(accountId, code) }
    }

    /** Claims a bought family upgrade for the current account, then acknowledges it with Play. */
    suspend fun claimUpgrade(purchase: Purchase) {
        val product = UPGRADE_PRODUCT
        val token = purchase.purchaseToken
        // Tokens already claimed or refused are skipped, and add returns false for a token already
        // in flight, so overlapping calls for one purchase make only one claim.
        if (token in familyLedger.claimed() || token in familyLedger.refused() || !inFlightClaims.add(token)) {
            return
        }
        try {
            val accountId = accountId()
            if (accountId == null) {
                Log.w(TAG, "upgrade bought with no account to claim it under")
                return
            }
            val result = serverSync.claim(
                accountId,
                UPGRADE_PRODUCT,
                token,
                buyerIdentity(accountId, familyInvite.pendingCode())
            )
            // An unclaimed result returns without acknowledging or recording the purchase.
            if (!result.claimed) return
            // The token enters the claimed ledger before acknowledgement, the same condition
            // refreshEntitlements requires before it acknowledges an upgrade.
            familyLedger.add("family.upgrade.claimed", token)
            claimedPurchase = purchase
            play.acknowledge(purchase)
            familyInvite.clear()
            deferred.resolve(product)
            setPurchasePending(false)
            Analytics.INSTANCE.trackPurchaseCompleted(PurchaseStore.PLAY, entitlement.trialEndsAt?.minus(EntitlementInfo.TRIAL_MILLIS))
            Analytics.sendEvent("Upgrade.purchased", mapOf("source" to (upgradeOffer.source()?.label ?: "none")), null)
            SyncNudge.update(Accounts.activeId() != null)
            val appContext = app
            ReviewPrompt.prefs?.getBoolean("scholar.review.syncPromptShown", false)
            publish(resolve())
        } catch (rejected: EntitlementServer.Failure.Rejected) {
            Log.w(TAG, "upgrade claim rejected " + rejected.status + " " + rejected.code + " " + (rejected.detail ?: ""))
            // Only upgrade_not_eligible is treated as final: the token is marked refused, the
            // account is added to the refused set and the cached offer is rebuilt; other
            // rejections are only logged.
            if (rejected.code == "upgrade_not_eligible") {
                familyLedger.add("family.upgrade.refused", token)
                val accountId = accountId()
                if (accountId != null) {
                    upgradeOffer.refusedAccounts.add(accountId)
                    upgradeOffer.cached = null
                    upgradeOffer.refresh()
                }
                setCheckoutError(app.getString(R.string.family_play_not_eligible))
                upgradeRefused.value = true
                val gate = Paywall.gate
                val props = buildMap {
                    put("kind", "pro")
                    put("reason", "not_entitled")
                    put("detail", "upgrade_not_eligible")
                    put("product", product)
                    if (gate != null) {
                        put("gate", gate.value)
                    }
                }
                Analytics.INSTANCE.sendWithStore("Purchase.failed", props)
            }
        } catch (e: Exception) {
            Log.w(TAG, "upgrade claim: " + e::class.simpleName + ": " + e.message)
        } finally {
            // Runs on every path, including the early returns, so the token is free for a later
            // attempt.
            inFlightClaims.remove(token)
        }
    }

    suspend fun onEmailSignedIn(intent: SignInIntent) {
        if (!started) return
        Log.d(TAG, "e-mail account signed in (" + intent.key + ")")
        // Server state for the new session is pulled before refresh, so the Free check below sees
        // the server's answer; a TRIAL intent starts a trial only while still Free.
        serverSync.pull(syncRequest(), System.currentTimeMillis())
        refresh()
        val status = entitlement.status
        if (intent == SignInIntent.TRIAL && status == EntitlementStatus.Free) {
            startTrial()
        }
    }

    /** Shows the pro product's one-time price from Play in [priceLabel]. */
    suspend fun loadProducts() {
        loadPrice(PRO_PRODUCT, priceLabel)
    }

    /** Shows the upgrade product's one-time price from Play in [upgradePriceLabel]. */
    suspend fun loadUpgradeProduct() {
        loadPrice(UPGRADE_PRODUCT, upgradePriceLabel)
    }

    /**
     * Sets [label] to [product]'s formatted one-time price from Play, which then counts as
     * available; on a failure the label stays, and a code in [playUnavailableCodes] marks Play
     * unavailable.
     */
    private suspend fun loadPrice(product: String, label: MutableState<String?>) {
        try {
            val price = play.queryProductDetails(product)?.oneTimePurchaseOfferDetails?.formattedPrice
            // Any successful query clears playUnavailable, even one that returns no one-time
            // price.
            if (price != null) label.value = price
            playUnavailable.value = false
        } catch (e: Exception) {
            Log.w(TAG, "load $product: " + e.message)
            // Other failures leave playUnavailable as it was.
            if (e is PlayConnection.PlayFailure && e.code in playUnavailableCodes) playUnavailable.value = true
        }
    }

    /** Creates a web checkout for [accountId]; returns its address, or null when it could not open. */
    suspend fun openWebCheckout(
        accountId: String?,
        label: String,
        onOpened: () -> Unit,
        onRejected: (String, EntitlementServer.Failure.Rejected) -> Unit,
        createCheckout: suspend (String) -> String
    ): String? {
        // A stale error from an earlier attempt is cleared first.
        setCheckoutError(null)
        if (accountId == null) {
            setCheckoutError(app.getString(R.string.purchase_web_buy_needs_sign_in))
            return null
        }
        setCheckoutProgress(CheckoutProgress.OPENING_CHECKOUT)
        try {
            val checkout = createCheckout(accountId)
            // The account id is deferred so publish can match it to a paddle-owned server record
            // and finish the purchase.
            awaitingWebPurchase.value = true
            deferred.defer(accountId)
            onOpened()
            return checkout
        } catch (rejected: EntitlementServer.Failure.Rejected) {
            // already_owned means the account already has the purchase, so a forced push syncs the
            // state and no checkout is returned.
            if (rejected.code == "already_owned") {
                pushToServer(true)
                return null
            }
            Log.w(TAG, label + " rejected " + rejected.status + " " + rejected.code + " " + (rejected.detail ?: ""))
            onRejected(accountId, rejected)
            setCheckoutError(app.getString(R.string.purchase_error_checkout_unavailable))
            return null
        } catch (e: EntitlementServer.Failure.Unauthorized) {
            Log.w(TAG, "$label: unauthorized")
            setCheckoutError(
                app.getString(
                    if (accountId() == null) R.string.purchase_web_buy_needs_sign_in
                    else R.string.purchase_error_checkout_unavailable
                )
            )
            return null
        } catch (e: Exception) {
            Log.w(TAG, label + ": " + e::class.simpleName + ": " + e.message)
            setCheckoutError(app.getString(R.string.purchase_error_checkout_unavailable))
            return null
        } finally {
            // Progress is cleared on every path, including an early return.
            setCheckoutProgress(null)
        }
    }

    /** Reads Play's purchase list, picks the owned purchase and republishes the entitlement. */
    suspend fun refreshEntitlements() {
        try {
            val purchases = play.queryPurchases()
            val product = UPGRADE_PRODUCT
            val claimed = familyLedger.claimed()
            // Pick order: a purchased pro from Play's list, then the purchase held this launch,
            // then a purchased upgrade that is acknowledged or already claimed, then the upgrade
            // claimed this launch.
            var held: Purchase? = purchases.firstOrNull {
                it.products.contains(PRO_PRODUCT) && it.purchaseState == Purchase.PurchaseState.PURCHASED
            } ?: heldPurchase.purchase
            if (held == null) {
                held = purchases.firstOrNull {
                    it.products.contains(UPGRADE_PRODUCT) &&
                        it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        (it.isAcknowledged || claimed.contains(it.purchaseToken))
                } ?: claimedPurchase
            }
            // filledIn is true only when the chosen purchase is the heldPurchase object itself,
            // meaning Play's list did not supply it.
            recordPlayList(
                PlayListRead(
                    System.currentTimeMillis(),
                    purchases.size,
                    held != null && held === heldPurchase.purchase,
                    null
                )
            )
            // A revocation is reported when nothing is held now but the previous answer, or the
            // cache before Play answered, said pro.
            if (held == null) {
                val hadPro = if (playAnswered) {
                    playOwnsPro
                } else {
                    DeviceCache.prefs?.getBoolean("cachedOwnsPro", false) ?: false
                }
                if (hadPro) {
                    Analytics.INSTANCE.trackPurchaseRevoked(PurchaseStore.PLAY)
                }
            }
            playOwnsPro = held != null
            proPurchaseToken = held?.purchaseToken
            // Example: a held purchase listing UPGRADE_PRODUCT sets the upgrade, and anything
            // else, including no purchase, resets to pro.
            ownedProduct = if (held != null && held.products.contains(UPGRADE_PRODUCT)) UPGRADE_PRODUCT else PRO_PRODUCT
            playAnswered = true
            if (held != null) {
                // An upgrade is only acknowledged once its claim went through.
                val toAcknowledge =
                    if (held.products.contains(UPGRADE_PRODUCT) && !claimed.contains(held.purchaseToken)) null else held
                if (toAcknowledge != null) {
                    play.acknowledge(toAcknowledge)
                }
            }
            // Each upgrade returned by UpgradeClaims.pending is claimed in its own coroutine;
            // inFlightClaims stops duplicate claims.
            for (purchase in UpgradeClaims.pending(purchases, product, claimed, familyLedger.refused())) {
                bgScope.launch { claimUpgrade(purchase) }
            }
            // Cached so resolve can answer from it before Play answers on a later launch.
            DeviceCache.prefs?.edit()?.putBoolean("cachedOwnsPro", playOwnsPro)?.apply()
            // Completion work runs only when a Play pro purchase was pending.
            if (held != null && deferred.resolve(PRO_PRODUCT)) {
                setPurchasePending(false)
                Analytics.INSTANCE.trackPurchaseCompleted(PurchaseStore.PLAY, entitlement.trialEndsAt?.minus(EntitlementInfo.TRIAL_MILLIS))
                SyncNudge.update(Accounts.activeId() != null)
                val appContext = app
                ReviewPrompt.prefs?.getBoolean("scholar.review.syncPromptShown", false)
            }
        } catch (e: Exception) {
            Log.w(TAG, "refreshEntitlements: " + e.message)
            recordPlayList(
                PlayListRead(System.currentTimeMillis(), null, false, e.message ?: e.javaClass.simpleName)
            )
            // A failed read leaves playAnswered as it was, but a purchase held this launch still
            // counts as pro.
            val held = heldPurchase.purchase
            if (held != null) {
                playOwnsPro = true
                proPurchaseToken = held.purchaseToken
            }
        }
        // Published on both the success and the failure path, so the UI reflects either the read
        // or the fallback.
        publish(resolve())
        Log.d(TAG, "resolved " + entitlement.status + " pro=" + entitlement.ownsPro + " trial=" + entitlement.trialEndsAt)
        // The folder is released here only after a real Play answer, not from cached state alone.
        if (playAnswered && entitlement.status == EntitlementStatus.Expired) {
            releaseWatchFolderIfLocked()
        }
        // Prices load only when Play has answered or is already marked unavailable; the condition
        // is taken before the launch.
        val reachable = playAnswered || playUnavailable.value
        bgScope.launch {
            if (reachable) loadProducts()
        }
    }

    suspend fun restorePurchases() {
        setCheckoutError(null)
        setCheckoutProgress(CheckoutProgress.RESTORING)
        // Stays FAILED unless both steps finish, so an exception is still reported as failed in
        // finally before it propagates.
        var outcome = RestoreOutcome.FAILED
        try {
            refreshEntitlements()
            pushToServer(true)
            // ownsPro comes from the entitlement published by refreshEntitlements.
            outcome = if (entitlement.ownsPro) RestoreOutcome.RESTORED else RestoreOutcome.NOTHING
        } finally {
            setCheckoutProgress(null)
            Analytics.INSTANCE.sendWithStore("Purchase.restored", mapOf("outcome" to outcome.key))
        }
    }

    suspend fun startTrial() {
        setCheckoutError(null)
        val accountId = accountId()
        // Without an account no server call is made; the error and analytics record a sign-in need
        // instead.
        if (accountId == null) {
            setCheckoutError(app.getString(R.string.purchase_error_trial_needs_sign_in))
            Analytics.trackTrialFailed(ErrorKind.AUTH, Paywall.gate)
            Analytics.INSTANCE.trackTrialSheetResult(TrialSheetResult.NEEDS_SIGN_IN)
            return
        }
        setCheckoutProgress(CheckoutProgress.STARTING_TRIAL)
        try {
            serverSync.startTrial(accountId)
            // The entitlement is republished before the notices and reminders are scheduled from
            // it.
            publish(resolve())
            Analytics.INSTANCE.sendWithStore("Purchase.trialStarted", emptyMap<String, String>())
            TrialNotices.post(app, entitlement)
            TrialReminders.schedule(app, entitlement)
            Analytics.INSTANCE.trackTrialSheetResult(TrialSheetResult.STARTED)
            SyncNudge.update(Accounts.activeId() != null)
        } catch (rejected: EntitlementServer.Failure.Rejected) {
            setCheckoutError(app.getString(R.string.purchase_error_trial_failed))
            Analytics.trackTrialFailed(ErrorKind.UNKNOWN, Paywall.gate)
            Analytics.INSTANCE.trackTrialSheetResult(TrialSheetResult.FAILED)
        } catch (e: Exception) {
            // Unauthorized asks for sign-in only when no account resolves now; every other failure
            // shows as offline.
            val needsSignIn = e is EntitlementServer.Failure.Unauthorized && accountId() == null
            setCheckoutError(
                app.getString(
                    if (needsSignIn) R.string.purchase_error_trial_needs_sign_in
                    else R.string.purchase_error_offline
                )
            )
            val kind = Analytics.classifyError(e)
            // Only an unknown kind carries the exception class name as its detail.
            val detail = when (kind) {
                ErrorKind.UNKNOWN -> PurchaseFailure(ErrorKind.UNKNOWN, e.javaClass.simpleName)
                else -> PurchaseFailure(kind, null)
            }
            Analytics.INSTANCE.trackPurchaseFailed("trial", detail, null, Paywall.gate)
            Analytics.INSTANCE.trackTrialSheetResult(if (needsSignIn) TrialSheetResult.NEEDS_SIGN_IN else TrialSheetResult.FAILED)
        } finally {
            // Progress is cleared whether the trial started or failed.
            setCheckoutProgress(null)
        }
    }
}
