package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that runs [request], the review flow. A failure of the flow (no Play Store,
 * Play declining) is only logged, so it never ends the scope it runs in. A suspend lambda is
 * written as a class here because the caller builds it by constructor; [completion] is not used
 * and [kind] is the variant number the caller passes.
 */
class ReviewRequestLauncher(
    private val request: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ReviewPrompt", "review flow failed: ${e::class.simpleName}")
        }
    }
}
