package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withTimeoutOrNull

/** A source of clock ticks that waiting code takes one at a time; only the latest is kept. */
class TickSource {
    private val channel = Channel<Long>(Channel.CONFLATED)

    /** The ticks sent so far and to come. */
    fun ticks(): ReceiveChannel<Long> = channel

    /** Sends a tick at [time]. */
    fun tick(time: Long) {
        channel.trySend(time)
    }
}

/** The next tick of [ticks], or null when none comes within [timeoutMillis]. */
suspend fun awaitNext(ticks: ReceiveChannel<Long>, timeoutMillis: Long): Long? =
    withTimeoutOrNull(timeoutMillis) { ticks.receive() }
