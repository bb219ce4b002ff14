// Stands in for the channel that kotlinx.coroutines' combine() collects its sources into, under a
// made-up name: each source sends its values tagged with its index.
package unnamed

import kotlinx.coroutines.channels.Channel

/** The channel of indexed updates that combine() reads. */
typealias UpdateChannel = Channel<IndexedValue<Any?>>
