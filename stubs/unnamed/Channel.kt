// Stands in for kotlinx.coroutines.channels.Channel under its own name: wraps the real channel, whose trySend Java cannot call.
package unnamed

/** A channel whose [trySend] hands on to the real [channel]'s trySend. */
class Channel(@JvmField val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    fun trySend(element: Any?) {
        channel.trySend(element)
    }
}
