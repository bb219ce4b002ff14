// Stands in for Compose's MonotonicFrameClock under a made-up name: the frame clock of a coroutine context, whose emit waits for the next frame (withFrameNanos).
package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** The frame clock of a coroutine context. */
class ContextEvents private constructor(private val clock: MonotonicFrameClock) {
    /** Waits for the next frame and runs [onFrame] with its time in nanoseconds. */
    suspend fun emit(onFrame: DrawFunction): Any? = clock.withFrameNanos { onFrame.invoke(it) }

    companion object {
        /** The frame clock of [context]; it fails where the context has none. */
        @JvmStatic
        @OptIn(ExperimentalComposeApi::class)
        fun of(context: CoroutineContext): ContextEvents = ContextEvents(context.monotonicFrameClock)
    }
}
