package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A fetch of remote text picked by kind, as a suspend function. Kind 1 fetches the family catalog
 * update from AppSettings.familyCatalogUrl(); it fails while no URL is set, and on any answer
 * other than 2xx. arity and completion are the lambda's shape and are not used.
 */
class RemoteFetchLambda(private val kind: Int, arity: Int, completion: Continuation<*>?) : suspend () -> String {
    override suspend fun invoke(): String = when (kind) {
        1 -> withContext(Dispatchers.IO) {
            val url = AppSettings.familyCatalogUrl() ?: throw IllegalStateException("no catalog URL set")
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("catalog fetch failed: " + response.code)
                response.body!!.string()
            }
        }
        else -> throw IllegalArgumentException("no fetch of kind $kind")
    }
}
