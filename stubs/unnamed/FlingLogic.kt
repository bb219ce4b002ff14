// Stand-ins under made-up names for a later foundation's scrolling-logic pieces that its fling
// lambda uses: the logic (FlingLogic, holding the served FlingBehavior), the scroll scope it
// drives (ScrollDriver, the served ScrollScope), the lambda's second receiver (DragOrigin, none of
// whose members is read) and the scope that a fling scrolls through (FlingScrollScope).
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

/** A scrollable's logic; resolvedFlingBehavior runs its flings. */
class FlingLogic(@JvmField val resolvedFlingBehavior: FlingBehavior)

/** The scope a scroll runs in. */
interface ScrollDriver : ScrollScope

/** The origin of a drag. */
interface DragOrigin

/** Scrolls a fling of [owner] through [scope]; [variant] 0 is the fling. */
class FlingScrollScope(owner: FlingLogic, private val scope: ScrollDriver, variant: Int) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = scope.scrollBy(pixels)
}
