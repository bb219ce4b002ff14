package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A search box over two sources: [localSource], searched on the device, and the remote source of
 * [library]'s session, searched on the server. The query, both result lists, whether each source
 * is being searched and the result under the cursor ([selectedIndex], -1 for none) are Compose
 * state; a new query runs [onQueryChanged] and [onReset] for the screen. The jobs searching now
 * are kept so that a new query cancels them.
 */
class SpanIndex(
    @JvmField val scope: CoroutineScope,
    @JvmField val library: SearchLibrary,
    @JvmField val localSource: LocalSource?,
    @JvmField val onQueryChanged: () -> Any?,
    @JvmField val onReset: () -> Any?,
) {
    @JvmField val queryText: MutableState2 = StateFactory.newState("")
    /** The remote source's results. */
    @JvmField val results: MutableState2 = StateFactory.newState(emptyList<Any?>())
    @JvmField val localResults: MutableState2 = StateFactory.newState(emptyList<Any?>())
    @JvmField val remoteSearching: MutableState2 = StateFactory.newState(false)
    @JvmField val localSearching: MutableState2 = StateFactory.newState(false)
    @JvmField val selectedIndex: IntState = IntState.of(-1)
    @JvmField var localJob: Job? = null
    @JvmField var remoteJob: Job? = null
}

/** What a search box searches on the device. */
fun interface LocalSource {
    /** The items that match [query]. */
    suspend fun search(query: String): List<Any?>
}

/** What a search box searches on the server. */
fun interface RemoteSource {
    /** The items that match [query]. */
    suspend fun search(query: String): List<Any?>
}

/** The library a search box belongs to, with the [session] it is signed in to. */
class SearchLibrary(@JvmField val session: SearchSession)

/** A library's session; [remoteSource] is null while the library cannot be searched on the server. */
class SearchSession(@JvmField val remoteSource: RemoteSource?)

/**
 * Searches [source] for [query] for the search box [view] (kind 8: its local search), then shows
 * the results and ends the box's local searching. [completion] is not used.
 */
class SearchTask(
    private val view: SpanIndex,
    private val source: LocalSource,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = source.search(query)
        view.localResults.value = found
        view.localSearching.value = false
    }
}

/**
 * Searches [source], the server, for [query] for the search box [view], then shows the results and
 * ends the box's remote searching. [completion] is not used.
 */
class RemoteSearchTask(
    private val view: SpanIndex,
    private val query: String,
    private val source: RemoteSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = source.search(query)
        view.results.value = found
        view.remoteSearching.value = false
    }
}
