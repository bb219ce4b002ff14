// Stand-ins under made-up names for a later material3's outlined text field layout pieces that its
// placement lambda reads: the measure policy (FieldLayoutPolicy), the measure scope (Density, a
// served MeasureScope), the label position (LabelAlignment, LabelAlignments), the content padding
// (Insets, InsetsMath, on the served PaddingValues) and lerp (Lerp, the served ui-util lerp).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlin.math.roundToInt

/** The measure scope of a layout; toPx converts a dp value to pixels. */
interface Density : MeasureScope {
    fun toPx(dp: Float): Float = dp * density
}

/** Where the label sits across the field when expanded. */
class LabelAlignment(@JvmField val horizontal: Alignment.Horizontal)

object LabelAlignments {
    /** The alignment that [alignment] gives the label. */
    @JvmStatic fun resolve(alignment: LabelAlignment): Alignment.Horizontal = alignment.horizontal
}

/** A field's content padding; top is in dp. */
class Insets(@JvmField val values: PaddingValues) {
    @JvmField val top = values.calculateTopPadding().value
}

object InsetsMath {
    /** The start padding in dp for [direction]. */
    @JvmStatic fun start(insets: Insets, direction: LayoutDirection) = insets.values.calculateStartPadding(direction).value

    /** The end padding in dp for [direction]. */
    @JvmStatic fun end(insets: Insets, direction: LayoutDirection) = insets.values.calculateEndPadding(direction).value
}

object Lerp {
    @JvmStatic fun lerpInt(fraction: Float, start: Int, stop: Int) = lerp(start, stop, fraction)

    @JvmStatic fun lerpFloat(start: Float, stop: Float, fraction: Float) = lerp(start, stop, fraction)
}

/** An outlined text field's measure policy: single line centres its parts; edgePadding is in dp. */
class FieldLayoutPolicy(
    @JvmField val centerVertically: Boolean,
    @JvmField val alignment: LabelAlignment,
    @JvmField val padding: Insets,
    @JvmField val edgePadding: Float,
) {
    companion object {
        /** The y of [item] in a field of [fieldHeight]: centred or at [topPadding], and below half the label. */
        @JvmStatic
        fun verticalOffset(mask: Int, policy: FieldLayoutPolicy, fieldHeight: Int, topPadding: Int, label: TextLayoutInfo?, item: TextLayoutInfo): Int {
            val y = if (policy.centerVertically) ((fieldHeight - item.height) / 2f).roundToInt() else topPadding
            return max(y, (label?.height ?: 0) / 2)
        }
    }
}
