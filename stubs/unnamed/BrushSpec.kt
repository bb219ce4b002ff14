// Stand-in for androidx.compose.ui.graphics.Brush under a made-up name: a wrapper of the real brush.
package unnamed

import androidx.compose.ui.graphics.Brush

/** A brush that text is painted with; [brush] is the real one. */
class BrushSpec(@JvmField val brush: Brush)
