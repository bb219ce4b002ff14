package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The preprint and DOI metadata servers a reference lookup asks: arXiv entries through [arxiv],
 * Crossref works through [crossref].
 */
class ReferenceServers(
    val arxiv: ArxivLookup,
    val crossref: Adapter,
) {
    /** The arXiv entry for the id, or null when there is none. */
    suspend fun fetchArxivEntry(id: String): ArxivRecord? = arxiv.fetchEntry(id)

    /** The Crossref work for the DOI, or null when there is none. */
    suspend fun fetchCrossrefWork(doi: String): JSONObject? = crossref.lookupCrossref(doi) as JSONObject?

    companion object {
        private val client = OkHttpClient()

        /** Sends a request with OkHttp on the IO dispatcher and reads the whole answer. */
        val http: suspend (FetchRequest) -> FetchResponse = { request ->
            withContext(Dispatchers.IO) {
                val builder = Request.Builder().url(request.url)
                for ((name, value) in request.headers) builder.header(name, value)
                client.newCall(builder.build()).execute().use { response ->
                    FetchResponse(response.code, response.body?.bytes() ?: ByteArray(0))
                }
            }
        }

        /** Both servers over [http]. */
        fun create(): ReferenceServers = ReferenceServers(ArxivLookup(http), Adapter(http))
    }
}
