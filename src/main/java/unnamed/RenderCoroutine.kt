/*
 * Dispatches a two-argument suspend call by kind: 0 extracts text for a range from a PdfPageCache,
 * 1 loads a bitmap at 1400 for an item found by index and name, 2 renders a tile at 1400, and any
 * other kind emits sharing commands into a flow.
 */
package unnamed

import android.graphics.RectF
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class RenderCoroutine(
    private val kind: Int,
    private val receiver: Any,
) {
    suspend fun apply(first: Any?, second: Any?): Any? = when (kind) {
        0 -> (receiver as PdfPageCache).extractText(first as Int, second as IntRange)
        1 -> {
            val doc = receiver as PaperDocument
            // Returns null when no item matches the index and name.
            val item = ContentRenderers.findItemByIndexAndName(doc, first as Int, second as String) ?: return null
            doc.loadBitmap(item, 1400)
        }
        2 -> (receiver as PaperDocument).renderTile(first as Int, second as RectF, 1400)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val flow = first as FlowCollector<SharingCommand>
            // A positive second argument emits START; otherwise STOP is emitted and the call waits
            // Long.MAX_VALUE, so the reset command follows only if that delay ends.
            if ((second as Int) > 0) flow.emit(SharingCommand.START)
            else {
                delay(0L)
                flow.emit(SharingCommand.STOP)
                delay(Long.MAX_VALUE)
                flow.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
                Unit
            }
        }
    }
}
