package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

/** An unbounded queue of commands (a kotlinx Channel). */
class CommandBuffer {
    @JvmField
    val channel = Channel<Command>(Channel.UNLIMITED)

    /** Queues command without waiting. */
    fun offer(command: Command): ChannelResult<Unit> = channel.trySend(command)
}
