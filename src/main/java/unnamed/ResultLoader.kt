package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads results through a blocking [source], off the main thread. */
class ResultLoader(private val source: (Any?) -> Any?) {
    /** The result for [key], read on the IO dispatcher. */
    suspend fun loadResult(key: Any?): Any? = withContext(Dispatchers.IO) { source(key) }
}
