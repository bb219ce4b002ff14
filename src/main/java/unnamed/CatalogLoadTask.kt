package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Coroutine body that loads a catalog, selected by kind. Kind 0 loads the catalog of a scope
 * (second) from the account's CatalogFiles (first) and returns it, or null when none is stored;
 * read errors are thrown. Kind 10 fetches the family catalog update from the address first (the
 * [CatalogState.host] read by the caller) and returns it read, or null when no address is set or
 * the answer is no update. [completion] is the suspend lambda's shape and is not used.
 */
class CatalogLoadTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, kind: Int) : this(first, second, null, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> (first as CatalogFiles).load(second as String)
        10 -> (first as String?)?.let { url ->
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { FamilyCatalog.parse(it.body?.string()) }
        }
        else -> throw IllegalStateException("no catalog load of kind $kind")
    }
}
