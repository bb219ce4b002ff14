// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle under a made-up name: a wrapper of
// the real draw style.
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Whether text is filled or stroked; [style] is the real one. */
open class DrawStyleSpec(@JvmField val style: DrawStyle)
