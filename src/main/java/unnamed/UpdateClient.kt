package unnamed

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the description of the newest app release from the update server. */
class UpdateClient(
    private val client: OkHttpClient,
    private val url: String,
    private val userAgent: String,
) {
    /** The body of a GET of [url], or null when the request fails or the server answers an error. */
    fun fetchUpdateBody(): String? = try {
        val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    } catch (e: IOException) {
        null
    }
}
