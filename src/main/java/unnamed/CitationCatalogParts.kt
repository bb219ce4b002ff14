package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** A holder of one value; CitationCatalog.EMPTY_BOX holds none. */
class Box(@JvmField val value: Any?)

/** One cached LaTeX rendering (CitationCatalog.parseCatalog): when it was made, the LaTeX, and the model that made it. */
class LatexCacheEntry(@JvmField val madeAt: Long, @JvmField val latex: String, @JvmField val model: String)

/** A book's sync record in the account's "sync_catalog" preferences: its catalog, the catalog's owner, and the last error. */
class CatalogRecord(
    @JvmField val bookId: String,
    @JvmField val catalogId: String,
    @JvmField val ownerId: String,
    @JvmField val error: String?
)

/** Reads sync records, stored as JSON text under the record's key (the same records CatalogStore writes). */
object CatalogRecords {
    /** The record stored as text under key; null when text is not a JSON record of a document. */
    @JvmStatic
    fun parse(key: String, text: String): CatalogRecord? {
        val json = try {
            JSONObject(text)
        } catch (e: JSONException) {
            return null
        }
        val bookId = json.optString("documentId", "")
        if (bookId.isEmpty()) {
            return null
        }
        val error = if (json.isNull("error")) null else json.optString("error")
        return CatalogRecord(bookId, json.optString("catalogId", ""), json.optString("ownerId", ""), error)
    }
}

/** Something that reaches successive values, such as a counter. */
interface Awaitable {
    /** Suspends until this has reached value. */
    suspend fun await(value: Long)
}

/** Blocks run under a timeout (CitationCatalog.completesWithin): kind 3 waits until target reaches value. */
class AwaitBlocks(
    private val target: Awaitable,
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> target.await(value)
            else -> throw IllegalStateException("AwaitBlocks has no kind $kind")
        }
    }
}
