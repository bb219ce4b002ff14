/*
 * Talks to the account server over HTTP with JSON bodies to request a sign-in code, exchange that
 * code for a session token and user id, end a session and delete an account. Every public method
 * builds a request and passes it to refresh. refresh attaches a bearer token when one is given,
 * runs the blocking call on the IO dispatcher, and turns transport errors and non-2xx statuses
 * into BradaniaAccountServer.Failure subtypes. Only createSession reads the response body, and it
 * requires a JSON object with a non-empty token and userId.
 */
package com.bradania.mendeley.billing

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import unnamed.AppSettings
import unnamed.RenamePair

/**
 * Client for the account endpoints:
 *
 * - sign-in: [requestLoginCode] requests a code, [createSession] exchanges
 *   the code for a session token and the user id ([RenamePair]);
 * - [deleteSession] ends the current session;
 * - [deleteAccount] deletes the authenticated account.
 */
class AccountApi {

    /**
     * Computed once per instance; trimEnd drops every trailing slash from the configured base, so
     * a base of "x//" still yields "x/api/account".
     */
    private val accountUrl: String = AppSettings.accountServerUrl().trimEnd('/') + "/api/account"
    /**
     * A call fails with Network after 15 s without a connection or 30 s without read progress.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Deletes the account authenticated by [firebaseIdToken]. */
    @Throws(BradaniaAccountServer.Failure::class)
    suspend fun deleteAccount(firebaseIdToken: String) {
        val request = Request.Builder()
            .url(accountUrl)
            .delete()
        // Sends a DELETE to the base account URL with the token as bearer; any 2xx body is
        // discarded.
        refresh(firebaseIdToken, request)
    }

    // region Login

    /** Exchanges the sign-in [code] sent for [email] for a session token and the user id. */
    @Throws(BradaniaAccountServer.Failure::class)
    suspend fun createSession(email: String, code: String): RenamePair {
        val request = Request.Builder()
            .url("$accountUrl/session")
            .method(
                "POST",
                JSONObject().put("email", email).put("code", code)
                    .toString().toRequestBody(JSON_MEDIA_TYPE),
            )
        // Passing null sends the request with no Authorization header.
        val response = refresh(null, request)
        // Any body that is not a JSON object is Malformed, including an empty 2xx body. A missing
        // or empty token or userId below is also Malformed, since optString yields "" for an
        // absent key.
        val object_ = parseObject(response) ?: throw BradaniaAccountServer.Failure.Malformed
        val token = object_.optString("token").ifEmpty { throw BradaniaAccountServer.Failure.Malformed }
        val userId = object_.optString("userId").ifEmpty { throw BradaniaAccountServer.Failure.Malformed }
        return RenamePair(token, userId)
    }

    /** Requests a sign-in code for [email] in the given [locale]. */
    @Throws(BradaniaAccountServer.Failure::class)
    suspend fun requestLoginCode(email: String, locale: String) {
        val request = Request.Builder()
            .url("$accountUrl/code")
            .method(
                "POST",
                JSONObject().put("email", email).put("locale", locale)
                    .toString().toRequestBody(JSON_MEDIA_TYPE),
            )
        refresh(null, request)
    }

    /** Ends the current session. */
    @Throws(BradaniaAccountServer.Failure::class)
    suspend fun deleteSession(firebaseIdToken: String) {
        val request = Request.Builder()
            .url("$accountUrl/session")
            .delete()
        refresh(firebaseIdToken, request)
    }

    // endregion

    // region Requests

    @Throws(BradaniaAccountServer.Failure::class)
    private suspend fun refresh(firebaseIdToken: String?, request: Request.Builder): String =
        withContext(Dispatchers.IO) {
            // The login calls pass null, so their requests carry no Authorization header.
            if (firebaseIdToken != null) {
                request.header("Authorization", "Bearer $firebaseIdToken")
            }
            val response: Response
            try {
                // execute blocks, which is why this block runs on Dispatchers.IO; connection
                // failures and timeouts arrive here as IOException and become Network.
                response = httpClient.newCall(request.build()).execute()
            } catch (e: java.io.IOException) {
                throw BradaniaAccountServer.Failure.Network
            }
            // use closes the response on every path, including the throws below. A body read that
            // fails mid-stream also maps to Network, and a missing body reads as an empty string.
            response.use { res ->
                val body = try {
                    res.body?.string().orEmpty()
                } catch (e: java.io.IOException) {
                    throw BradaniaAccountServer.Failure.Network
                }
                val code = res.code
                // For example, a 500 with body {"error":{"code":"busy"}} gives Rejected("busy"),
                // while a 500 with a non-JSON body gives Http(500). A 422 without a readable code
                // counts as Malformed rather than Http.
                when (code) {
                    in 200..299 -> body
                    401 -> throw BradaniaAccountServer.Failure.Unauthorized
                    404 -> throw BradaniaAccountServer.Failure.UserNotFound
                    422 -> {
                        val errorCode = parseErrorCode(body)
                        if (errorCode != null) throw BradaniaAccountServer.Failure.Rejected(errorCode)
                        throw BradaniaAccountServer.Failure.Malformed
                    }
                    else -> {
                        val errorCode = parseErrorCode(body)
                        if (errorCode != null) throw BradaniaAccountServer.Failure.Rejected(errorCode)
                        throw BradaniaAccountServer.Failure.Http(code)
                    }
                }
            }
        }

    private fun parseObject(response: String): JSONObject? = try {
        JSONObject(response)
    } catch (e: Throwable) {
        null
    }

    // endregion

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        /**
         * Reads error.code from a JSON body; a non-JSON body, a missing error object or an empty
         * code all give null, so callers fall back to another failure.
         */
        fun parseErrorCode(body: String): String? = try {
            JSONObject(body).optJSONObject("error")?.optString("code")?.ifEmpty { null }
        } catch (e: Throwable) {
            null
        }
    }
}
