/*
 * Sends one authenticated HTTP request and retries it in a loop until it succeeds or a failure can
 * no longer be retried. I/O failures and 500, 502, 503 and 504 responses wait according to
 * `config.pauses`, 429 responses wait according to `PaperTools.retryDelaySeconds`, and a 401
 * triggers one token refresh. A successful response goes back to the caller still open. Any other
 * outcome rethrows the I/O error or throws `MendeleyApiException`.
 */
package unnamed

import com.bradania.mendeley.mendeley.MendeleyApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ApiRequestContinuation(
    private val payload: ByteArray?,
    private val contentType: String?,
    private val method: String,
    private val api: AccountStore,
    private val accessToken: String?,
    private val url: String,
    private val accept: String,
    private val headers: Map<String, String>,
) {
    suspend fun execute(scope: CoroutineScope): HttpResponse {
        val config = api.oauthConfig
        val bodyBytes = payload
        // A payload is sent with the given content type. A POST without a payload still sends an
        // empty body, and other methods send none.
        val body = if (bodyBytes != null) {
            bodyBytes.toRequestBody(contentType?.toMediaTypeOrNull())
        } else if (method == "POST") {
            ByteArray(0).toRequestBody(null)
        } else {
            null
        }
        // After a socket timeout this switches to `api.authLazy.value`, and that client is kept
        // for every later attempt.
        var client: HttpClient = api.httpClient
        var rateAttempts = 0
        var authRecovered = 0
        // `attempt` indexes `config.pauses` and is shared by I/O and 5xx retries, so the
        // schedule's length limits both kinds together. 429 and 401 retries leave it unchanged.
        var attempt = 0
        loop@ while (true) {
            // The token is read again on every pass, so the request that follows a 401 refresh
            // carries the new token.
            val token = accessToken ?: api.getAccessToken(null)
            // A new tag is attached to each attempt, and its `sent` flag is passed to the
            // classifier when the call fails.
            val tag = RetryTag()
            val request = RequestWrapper(
                RequestBuilder(12).apply {
                    normalizeUrl(url)
                    setMethod(method, body)
                    addHeader("Authorization", "Bearer $token")
                    addHeader("Accept", accept)
                    addHeader("User-Agent", "Bradania-Android/0.1")
                    for ((key, value) in headers) addHeader(key, value)
                    putTypedValue(RetryTag::class.java, tag)
                },
            )
            val response = try {
                CallBuilder(client, request, false).execute()
            } catch (io: IOException) {
                // If the scope has been cancelled, this throws the cancellation instead of
                // retrying.
                scope.coroutineContext.ensureActive()
                val sent = tag.sent
                val used = attempt + 1
                // The pause is null once the schedule runs out. For example, with three pauses and
                // `attempt` at 3 the error is rethrown.
                var pause: Double? = config.pauses.getOrNull(attempt)
                if (pause != null) {
                    pause = when (RetryClassifier.classify(io, sent)) {
                        RetryClassifier.Decision.DIRECT -> pause
                        // Here `used == 1` limits the retry to the first failure only.
                        RetryClassifier.Decision.CLOUD_FALLBACK -> pause.takeIf { used == 1 }
                        RetryClassifier.Decision.IDEMPOTENT -> pause.takeIf { RetryClassifier.isIdempotent(method) }
                        RetryClassifier.Decision.IDEMPOTENT_ONCE -> pause.takeIf { RetryClassifier.isIdempotent(method) && used == 1 }
                        RetryClassifier.Decision.FAIL -> null
                    }
                }
                if (pause == null) throw io
                if (!sent) {
                    // The gate is consulted only for requests that were never sent. If the gate
                    // itself throws, the retry is not blocked.
                    val blocked = runCatching { RetryGate.gate() }.getOrDefault(false)
                    if (blocked) throw io
                }
                if (io is SocketTimeoutException) client = api.authLazy.value
                // Pauses are in seconds, so a pause of 1.5 becomes a 1500 ms delay.
                delay((pause * 1000).toLong())
                attempt = used
                continue@loop
            }
            val code = response.statusCode
            // Up to four 429 retries are allowed, and they do not consume the pause schedule.
            if (code == 429 && rateAttempts < 4) {
                rateAttempts++
                val wait = PaperTools.retryDelaySeconds(response.headers, rateAttempts)
                response.close()
                delay((wait * 1000).toLong())
                continue@loop
            }
            // The refresh happens only when the caller gave no fixed token, and only once. The
            // rejected token is passed to `getAccessToken`.
            if (code == 401 && accessToken == null && authRecovered == 0) {
                response.close()
                authRecovered = 1
                api.getAccessToken(token)
                continue@loop
            }
            if (response.isSuccessful) return response
            val now = System.currentTimeMillis()
            // Retry-After is read either as a number of seconds or as an RFC 1123 date turned into
            // seconds from now. A date 10 s ahead gives 10.0, and a past date gives a negative
            // value.
            val hint = response.headers["Retry-After"]?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { raw ->
                    raw.toDoubleOrNull()
                        ?: runCatching {
                            ZonedDateTime.parse(raw, DateTimeFormatter.RFC_1123_DATE_TIME)
                                .toInstant().toEpochMilli()
                        }.getOrNull()?.let { (it - now) / 1000.0 }
                }
            val used = attempt + 1
            val base = config.pauses.getOrNull(attempt)
            val wait = base?.let {
                when (code) {
                    // These status codes are retried only for idempotent methods.
                    500, 502, 504 -> it.takeIf { RetryClassifier.isIdempotent(method) }
                    503 -> when {
                        hint == null -> it
                        // With a hint of 3 and a pause of 1, the wait is 3. A hint above 5 stops
                        // retrying.
                        hint <= 5.0 -> maxOf(hint, it)
                        else -> null
                    }
                    else -> null
                }
            }
            if (wait != null) {
                response.close()
                delay((wait * 1000).toLong())
                attempt = used
                continue@loop
            }
            // The error body is truncated by `StringUtils.truncate` with limit 200 before it is
            // thrown.
            val body404 = StringUtils.truncate(200, response.body.string())
            response.close()
            throw MendeleyApiException(code, body404)
        }
    }
}
