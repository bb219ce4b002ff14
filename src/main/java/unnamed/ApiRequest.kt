package unnamed

import com.bradania.mendeley.mendeley.MendeleyApiException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Single blocking calls to the reference server; callers run them on the IO dispatcher. */
object ApiRequest {
    private val TOKEN_URL get() = AppSettings.referenceServerUrl().trimEnd('/') + "/oauth/token"
    private const val USER_AGENT = "Bradania-Android/0.1"

    /**
     * POST a grant form to the token endpoint. The response is returned whatever its status, so
     * the caller can read the error body; the caller closes it. `settings` is the caller's OAuth
     * configuration; the form already carries the grant, so nothing else is read from it.
     */
    fun postForm(client: HttpClient, settings: Any, form: FormData): HttpResponse {
        val request = Request.Builder()
            .url(TOKEN_URL)
            .header("Accept", "application/json")
            .header("User-Agent", USER_AGENT)
            .post(form)
            .build()
        return HttpResponse(client.newCall(request).execute())
    }

    /**
     * Send one authorized request and return the successful response, which the caller closes. A
     * non-2xx answer is closed and thrown as MendeleyApiException with its status and the first
     * 200 characters of its body, so callers can treat e.g. 404 or 409 on their own.
     */
    fun send(
        client: HttpClient,
        method: String,
        path: String,
        accessToken: String,
        contentType: String?,
        body: ByteArray?,
        headers: Map<String, String>,
        accept: String?,
    ): HttpResponse {
        val requestBody = when {
            body != null -> body.toRequestBody(contentType?.toMediaTypeOrNull())
            // OkHttp refuses a POST, PUT or PATCH without a body, so those get an empty one.
            method == "POST" || method == "PUT" || method == "PATCH" -> ByteArray(0).toRequestBody(null)
            else -> null
        }
        val builder = Request.Builder()
            .url(path)
            .method(method, requestBody)
            .header("Authorization", "Bearer $accessToken")
            .header("User-Agent", USER_AGENT)
        if (accept != null) builder.header("Accept", accept)
        for ((name, value) in headers) builder.header(name, value)

        val response = HttpResponse(client.newCall(builder.build()).execute())
        if (response.isSuccessful) return response
        val message = response.use { it.body.string().take(200) }
        throw MendeleyApiException(response.code, message)
    }
}
