// Stand-in for Compose's Brush under a made-up name: a wrapper of the brush an outline is drawn
// with.
package unnamed

import androidx.compose.ui.graphics.Brush

/** A brush to draw with; [brush] is the real one. */
class CleanupTask(@JvmField val brush: Brush)
