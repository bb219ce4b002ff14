package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Why a processing request failed, as ComponentFactory.classifyFailure reads it from a cause. */
enum class ProcessingFailureReason { UNAUTHORIZED, RATE_LIMITED, REFUSED, REJECTED, UNAVAILABLE, NETWORK, EMPTY }

/** The destinations of the PI navigation; AI shows only once onboarding data exists. */
enum class PiNavDestination { AI }

/** A scanned page's side margin (a fraction of the line width) and its height-to-width aspect. */
class ScanBounds(@JvmField val margin: Float, @JvmField val aspect: Float) {
    companion object {
        /** The bounds with no lines to sample: the fallback margin and aspect. */
        @JvmField val DEFAULT = ScanBounds(0.11764706f, 1.2941177f)
    }
}

/** A scanned text line: its size and its words. */
class ScanLine(@JvmField val width: Float, @JvmField val height: Float, @JvmField val words: List<ScanWord>)

/** A word of a scanned line: its horizontal span and the least span that counts as a word. */
class ScanWord(@JvmField val start: Float, @JvmField val end: Float, @JvmField val minGap: Float)

/** The step of a throwable's cause chain: the cause of the throwable. */
class CauseStep(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(throwable: Any?): Any? = (throwable as Throwable).cause
}

/** Where a timed task hands its items. */
fun interface TaskTarget {
    suspend fun run(items: List<*>)
}

/** The body that ComponentFactory.runWithTimeout runs under its timeout: hands items to target. */
class TimedTask(
    private val items: List<*>,
    private val target: TaskTarget,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.run(items)
}

/** The adapter of a media list. */
class MediaAdapter

/** Maps a flag to its index. */
interface FlagMapper {
    fun indexOf(value: Any?): Int
}

/** Says how many items a walk looks at. */
interface LimitSupplier {
    fun getLimit(): Int
}

/** Makes the lists and adapters that its callers fill. */
interface ListMaker {
    fun createList(): Any

    fun newList(): Any
}

/** The spec of a component; a ComponentFactory made from one builds the context component. */
class ComponentSpec
