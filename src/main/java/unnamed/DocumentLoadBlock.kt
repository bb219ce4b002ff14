package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the manuscript at [path] with [DocumentLoader.load], on the dispatcher it is run on (kind 1). */
class DocumentLoadBlock(
    private val context: Context,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = DocumentLoader.load(context, path)
}
