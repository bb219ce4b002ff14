package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Whether the similar-passages model can be loaded on this device from [context]: its embedding
 * files are bundled and the runtime takes them. Loading reads the model, so it runs off the main
 * thread. A suspend lambda is written as a class here because callers pass it to withContext by
 * constructor; [completion] is not used and [kind] is the variant number the caller passes.
 */
class ContextLoadTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        PageTurnDetector.createSimilarityModel(context) != null
}
