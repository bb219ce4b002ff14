// Stand-in for androidx.compose.ui.Alignment under a made-up name: where a box places a child in
// both directions. It hands align on to the real alignment it holds.
package unnamed

import androidx.compose.ui.Alignment

/** An alignment in a box. */
class AreaAlignment private constructor(alignment: Alignment) : Alignment by alignment {
    companion object {
        /** Alignment.TopEnd: the top corner at the end edge. */
        @JvmField
        val topEnd = AreaAlignment(Alignment.TopEnd)
    }
}
