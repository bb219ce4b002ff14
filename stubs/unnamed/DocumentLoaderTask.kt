// Stand-in for Compose's Outline under a made-up name: a wrapper of the outline of a shape at the
// size it is drawn.
package unnamed

import androidx.compose.ui.graphics.Outline

/** An outline to draw; [outline] is the real one. */
class DocumentLoaderTask(@JvmField val outline: Outline)
