// Stand-in for androidx.compose.ui.layout.MeasureScope under its minified name: the scope a layout
// lambda measures in. It wraps the real scope and hands each call on to it.
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.dp

/** The measure scope of a layout, around the real one. */
class de3(@JvmField val scope: MeasureScope) {
    /** dp.roundToPx() in the scope's density. */
    fun v0(dp: Float): Int = with(scope) { dp.dp.roundToPx() }

    /** layout(width, height, alignmentLines): the result whose placement runs placementBlock on a CanvasDrawer. */
    @Suppress("UNCHECKED_CAST")
    fun M(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: DrawFunction): MeasureResult =
        scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placementBlock.invoke(CanvasDrawer(this)) }
}
