// Stand-in for androidx.compose.ui.geometry.Rect under a made-up name: a wrapper of the real rect.
package unnamed

import androidx.compose.ui.geometry.Rect

/** A rectangle in pixels; [rect] is the real one. */
class RectValue(@JvmField val rect: Rect)
