package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Resumes suspended steps in [context]: each call runs [step] there. */
class SuspendOwner(private val context: CoroutineContext, private val step: (Any?, Any?, Any?) -> Any?) {
    /** The result of [step] on [key], [value] and [extra], run in the owner's context. */
    suspend fun resume(key: Any?, value: Any?, extra: Any?): Any? = withContext(context) { step(key, value, extra) }
}
