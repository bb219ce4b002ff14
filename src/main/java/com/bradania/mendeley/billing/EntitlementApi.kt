/*
 * Calls the entitlement server to claim purchases, trials, codes and accounts, carry entitlements
 * between accounts, share them with a member, query or refresh the current state, and obtain
 * checkout URLs. Most calls post a JSON body through fetchEntitlement, which sends via request and
 * parses the reply into an AccountSnapshot. The two checkout calls use request directly and read
 * only checkoutUrl. request always sets the bearer header, runs the blocking call on
 * Dispatchers.IO and maps statuses to EntitlementServer.Failure subtypes, and the base URL is read
 * from AppSettings on each use.
 */
package com.bradania.mendeley.billing

import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import unnamed.AccountSnapshot
import unnamed.AppSettings
import unnamed.AuthUser
import unnamed.PurchaseManager
import unnamed.RequestExtras
import unnamed.TrialCarry

/**
 * Client for the entitlement endpoints of the backend. Each call is authorized
 * with the caller's ID token and resolves the JSON response.
 */
class EntitlementApi {

    /**
     * Shared by every call on this instance: 15 s to connect, 20 s between reads.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Being a getter, it re-reads AppSettings.entitlementServerUrl() on every request, so a
     * changed setting applies to the next call.
     */
    private val endpoint: String get() = ENTITLEMENT_URL

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    // region Claims

    /** Claims the purchase of [productId] identified by [purchaseToken]; returns the resolved state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun claimPurchase(
        packageName: String,
        productId: String,
        purchaseToken: String,
        idToken: String,
        extras: RequestExtras?,
    ): AccountSnapshot {
        val body = JSONObject()
            .put("platform", "google")
            .put("kind", "pro")
            .put("packageName", packageName)
            .put("productId", productId)
            .put("purchaseToken", purchaseToken)
        // Must run before the builder below, which serializes the body once; fields added after
        // that point would not be sent.
        extras?.addToBody(body)
        val builder = Request.Builder()
            .url("$endpoint/claim")
            .method("POST", body.toString().toRequestBody(jsonMediaType))
        // Headers added here are sent as they are, except Authorization: request sets it with
        // header(), which replaces any value of that name.
        extras?.addToRequest(builder)
        return fetchEntitlement(builder, idToken)
    }

    /** Claims a trial, optionally started at [startedAtMillis]; returns the resolved state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun claimTrial(idToken: String, startedAtMillis: Long?): AccountSnapshot {
        val body = JSONObject()
            .put("platform", "google")
            .put("kind", "trial")
        // startedAt is left out when null; otherwise epoch millis become ISO-8601 UTC, e.g. 0
        // becomes "1970-01-01T00:00:00Z".
        startedAtMillis?.let { body.put("startedAt", Instant.ofEpochMilli(it).toString()) }
        val builder = Request.Builder()
            .url("$endpoint/claim")
            .method("POST", body.toString().toRequestBody(jsonMediaType))
        return fetchEntitlement(builder, idToken)
    }

    /** Redeems the purchase [code] for the caller's account; returns the resolved state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun redeemCode(idToken: String, code: String): AccountSnapshot {
        val body = JSONObject()
            .put("kind", "code")
            .put("code", code)
        // Goes to the same /claim path as the other claims, but only kind and code are sent, with
        // no platform field.
        return post("$endpoint/claim", body, idToken)
    }

    /** The current entitlement state of the caller. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun query(idToken: String): AccountSnapshot = fetchEntitlement(Request.Builder().url(endpoint), idToken)

    /** Claims the account of [email], whose user id is [userId], with the buyer's [authUser]. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun claim(idToken: String, email: String, userId: String, authUser: AuthUser?): AccountSnapshot {
        val body = JSONObject()
            .put("platform", "email")
            .put("kind", "account")
            .put("email", email)
            .put("userId", userId)
        // If authUser has an email, it overwrites the email put above; with authUser null, the
        // given email stays.
        putAuthUser(body, authUser)
        return post("$endpoint/claim", body, idToken)
    }

    /** Claims Pro for Play's [purchase], with the buyer's [authUser]. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun claimPro(idToken: String, purchase: PurchaseManager, authUser: AuthUser?): AccountSnapshot {
        // purchaseToken is taken from purchase.uaid; otherwise the body mirrors claimPurchase,
        // without extras.
        val body = JSONObject()
            .put("platform", "google")
            .put("kind", "pro")
            .put("packageName", purchase.packageName)
            .put("productId", purchase.productId)
            .put("purchaseToken", purchase.uaid)
        putAuthUser(body, authUser)
        return post("$endpoint/claim", body, idToken)
    }

    /** Carries the caller's purchase onto the account [targetAccountId]; returns that account's state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun carryPurchase(idToken: String, targetAccountId: String): AccountSnapshot {
        val body = JSONObject()
            .put("kind", "purchase")
            .put("to", targetAccountId)
        // Posted to /carry rather than /claim, with the target in "to".
        return post("$endpoint/carry", body, idToken)
    }

    /** Carries the trial that [carry] names onto its account; returns that account's state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun carryTrial(carry: TrialCarry): AccountSnapshot {
        val body = JSONObject()
            .put("kind", "trial")
            .put("from", carry.fromAccountId)
            .put("to", carry.accountId)
            .put("startedAt", Instant.ofEpochMilli(carry.startedAt).toString())
        // Authorized with carry.token instead of a separate idToken parameter; startedAt is
        // converted as in claimTrial.
        return post("$endpoint/carry", body, carry.token)
    }

    /** Asks the server to re-check the caller's entitlement now; returns the fresh state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun refresh(idToken: String): AccountSnapshot = post("$endpoint/refresh", JSONObject(), idToken)

    private fun putAuthUser(body: JSONObject, authUser: AuthUser?) {
        // A null authUser adds nothing. email is added only when non-null, while issuer and
        // subject are put in every case.
        if (authUser == null) return
        authUser.email?.let { body.put("email", it) }
        body.put("issuer", authUser.issuer).put("subject", authUser.subject)
    }

    /**
     * Shared by the calls that need no extras: it POSTs the serialized body, then parses the reply
     * through fetchEntitlement.
     */
    private suspend fun post(url: String, body: JSONObject, idToken: String): AccountSnapshot {
        val builder = Request.Builder()
            .url(url)
            .method("POST", body.toString().toRequestBody(jsonMediaType))
        return fetchEntitlement(builder, idToken)
    }

    // endregion

    // region Pro checkout

    /** Requests a Pro checkout and returns its URL. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun requestProCheckout(idToken: String): String {
        val json = JSONObject().put("product", "pro")
        val builder = Request.Builder()
            .url("$endpoint/checkout")
            .method("POST", json.toString().toRequestBody(jsonMediaType))
        // The reply is not an entitlement state, so request is used directly and only checkoutUrl
        // is read. A non-object body or an absent or empty checkoutUrl is Malformed.
        val response = request(builder, idToken)
        val object_ = parseObject(response) ?: throw EntitlementServer.Failure.Malformed
        return object_.optString("checkoutUrl")
            .ifEmpty { throw EntitlementServer.Failure.Malformed }
    }

    // endregion

    // region Member sharing

    /** Shares the entitlement with the member identified by [memberIdToken]; returns the resolved state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun shareEntitlement(idToken: String, memberIdToken: String): AccountSnapshot {
        // Carries two tokens: the caller's goes in Authorization, set later by request, and the
        // member's goes in X-Bradania-Share-Target. The body is an empty JSON object.
        val builder = Request.Builder()
            .url("$endpoint/share")
            .method("POST", "{}".toRequestBody(jsonMediaType))
            .header("X-Bradania-Share-Target", "Bearer $memberIdToken")
        return fetchEntitlement(builder, idToken)
    }

    /**
     * Shares the entitlement with the member whose token is [memberIdToken], as [idToken]'s
     * account; a refused authorization is [EntitlementServer.Failure.ShareTargetUnauthorized].
     */
    @Throws(EntitlementServer.Failure::class)
    suspend fun share(memberIdToken: String, idToken: String): AccountSnapshot = try {
        // Every Unauthorized from this call becomes ShareTargetUnauthorized, whichever of the two
        // tokens the server refused; other failures pass through unchanged.
        shareEntitlement(idToken, memberIdToken)
    } catch (e: EntitlementServer.Failure.Unauthorized) {
        throw EntitlementServer.Failure.ShareTargetUnauthorized
    }

    // endregion

    // region Upgrade checkout

    /** Requests an upgrade checkout and returns its URL. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun requestUpgradeCheckout(idToken: String, extras: RequestExtras?): String {
        // For URL building, with endpoint "B/api/entitlement", removeSuffix leaves "B/api", giving
        // "B/api/upgrade-checkout".
        val body = JSONObject().put("product", "pro")
        extras?.addToBody(body)
        // Resolves against the API root rather than the entitlement path.
        val builder = Request.Builder()
            .url("${endpoint.trimEnd('/').removeSuffix("/entitlement")}/upgrade-checkout")
            .method("POST", body.toString().toRequestBody(jsonMediaType))
        extras?.addToRequest(builder)
        val response = request(builder, idToken)
        val object_ = parseObject(response) ?: throw EntitlementServer.Failure.Malformed
        return object_.optString("checkoutUrl")
            .ifEmpty { throw EntitlementServer.Failure.Malformed }
    }

    // endregion

    // region Requests

    /** Sends [builder] authorized with [idToken] and resolves the returned entitlement state. */
    @Throws(EntitlementServer.Failure::class)
    suspend fun fetchEntitlement(builder: Request.Builder, idToken: String): AccountSnapshot =
        parseEntitlement(request(builder, idToken))

    /**
     * Requires a JSON object with a non-empty userId and a serverTime that Instant.parse accepts,
     * otherwise Malformed. All other fields are optional and fall back to the defaults below.
     */
    private fun parseEntitlement(response: String): AccountSnapshot {
        val object_ = parseObject(response) ?: throw EntitlementServer.Failure.Malformed
        val userId = object_.optString("userId").ifEmpty { throw EntitlementServer.Failure.Malformed }
        val serverTime = object_.optString("serverTime").let { v ->
            if (v.isEmpty()) {
                null
            } else {
                try {
                    // For example, "1970-01-01T00:00:10Z" becomes 10000 ms. A timestamp without a
                    // zone fails to parse, becomes null, and then Malformed.
                    Instant.parse(v).toEpochMilli()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        } ?: throw EntitlementServer.Failure.Malformed

        // A missing pro object gives proOwned false and proSource null; an empty source also
        // becomes null.
        val pro = object_.optJSONObject("pro")
        // A missing or unparseable trial.startedAt yields null instead of failing, unlike
        // serverTime.
        val trial = object_.optJSONObject("trial")
        // Without cache, the TTL is 86400 s (one day) and the offline grace is 30 × 86400 =
        // 2592000 s (30 days). optLong also returns these defaults when a key is absent.
        val cache = object_.optJSONObject("cache")

        return AccountSnapshot(
            /* userId = */ userId,
            /* serverTime = */ serverTime,
            /* proOwned = */ pro?.optBoolean("owned", false) ?: false,
            /* proSource = */ pro?.optString("source")?.ifEmpty { null },
            /* trialStartedAt = */ trial?.optString("startedAt")?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        Instant.parse(it).toEpochMilli()
                    } catch (e: DateTimeParseException) {
                        null
                    }
                },
            /* cacheTtlSeconds = */ cache?.optLong("ttlSeconds", 86400) ?: 86400,
            /* offlineGraceSeconds = */ cache?.optLong("offlineGraceSeconds", 30L * 86400) ?: (30L * 86400),
        )
    }

    @Throws(EntitlementServer.Failure::class)
    private suspend fun request(builder: Request.Builder, idToken: String): String =
        withContext(Dispatchers.IO) {
            // header() replaces any Authorization already on the builder; the builder passed in is
            // modified in place.
            builder.header("Authorization", "Bearer $idToken")
            val response: Response
            try {
                // Blocking call, hence Dispatchers.IO; timeouts and connection errors arrive as
                // IOException and become Network.
                response = httpClient.newCall(builder.build()).execute()
            } catch (e: java.io.IOException) {
                throw EntitlementServer.Failure.Network
            }
            response.use { res ->
                val body = res.body?.string().orEmpty()
                val code = res.code
                // Follows the account client's mapping except there is no 404 case. A 404 becomes
                // Rejected if the body has error.code, else Http(404).
                when (code) {
                    in 200..299 -> body
                    401 -> throw EntitlementServer.Failure.Unauthorized
                    422 -> {
                        val errorCode = parseErrorCode(body)
                        if (errorCode != null) throw EntitlementServer.Failure.Rejected(errorCode)
                        throw EntitlementServer.Failure.Malformed
                    }
                    else -> {
                        val errorCode = parseErrorCode(body)
                        if (errorCode != null) throw EntitlementServer.Failure.Rejected(errorCode)
                        throw EntitlementServer.Failure.Http(code)
                    }
                }
            }
        }

    /**
     * Any parse failure yields null, which callers turn into Malformed.
     */
    private fun parseObject(response: String): JSONObject? = try {
        JSONObject(response)
    } catch (e: Throwable) {
        null
    }

    // endregion

    companion object {
        /**
         * Recomputed on every access; trailing slashes on the configured base are trimmed before
         * /api/entitlement is appended.
         */
        private val ENTITLEMENT_URL get() = AppSettings.entitlementServerUrl().trimEnd('/') + "/api/entitlement"

        /**
         * Returns error.code from a JSON body, or null for non-JSON input, a missing error object
         * or an empty code.
         */
        fun parseErrorCode(body: String): String? = try {
            JSONObject(body).optJSONObject("error")?.optString("code")?.ifEmpty { null }
        } catch (e: Throwable) {
            null
        }
    }
}
