/*
 * Pumps the channel through one reused buffer into the scope's output, one step at a time, and
 * closes the channel when the loop ends.
 */
package unnamed

internal class ChannelPumpLoop(
    private val channel: ByteChannel,
    private val range: CoroutineContextHolder,
    private val sink: ByteSink,
) {
    suspend fun run(scope: OutputScope) {
        channel.use {
            val buffer = TransferBuffer()

            while (channel.isOpen && RangeUtil.isUsable(range) && buffer.pendingCount >= 0) {
                writeToOutput(scope.output) {
                    PumpStep(buffer, channel, sink, range).run()
                }
                (scope.output as BufferedOutput).flush()
            }
        }
    }
}
