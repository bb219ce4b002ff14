// Stand-ins for Compose ui-graphics names under made-up names, used by DrawTask: Brush and
// BrushSource wrap a real Brush; DrawScope.drawBrush (in ContinuationTask2Names.kt) is
// DrawScope.drawRect(brush, ...) in its $default form.
package unnamed

import androidx.compose.ui.graphics.Brush as RealBrush

/** A brush; [brush] is the real one. */
open class Brush(@JvmField val brush: RealBrush)

/** A brush that a draw task is made with. */
class BrushSource(brush: RealBrush) : Brush(brush)
