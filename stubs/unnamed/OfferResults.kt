package unnamed

import kotlinx.coroutines.channels.ChannelResult

/** Results of offering to a channel. */
object OfferResults {
    /** Throws the failure of result, if any. */
    fun check(result: ChannelResult<Unit>) {
        result.getOrThrow()
    }
}
