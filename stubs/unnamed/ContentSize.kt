// Stand-in for androidx.compose.ui.unit.IntSize under a made-up name, as the decompiled code reads
// a boxed size: the size packed in the field size.
package unnamed

import androidx.compose.ui.unit.IntSize

/** A size in whole pixels, width in the high and height in the low 32 bits of size. */
class ContentSize(@JvmField val size: Long) {
    companion object {
        /** The same size as [size]. */
        @JvmStatic
        fun of(size: IntSize): ContentSize = ContentSize((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL))
    }
}
