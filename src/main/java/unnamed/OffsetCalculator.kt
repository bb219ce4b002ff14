package unnamed

import androidx.compose.ui.unit.IntOffset

/**
 * An offset worked out when the element is placed, for [OffsetModifier.offset]; kind 5, the only
 * kind, moves a banner to the start of its pane: [range] is the pane's (start, end) in pixels.
 */
class OffsetCalculator(@JvmField val kind: Int, @JvmField val range: CacheEntry<*, *>) : DrawFunction {
    override fun invoke(density: Any?): Any? {
        check(kind == 5) { "No offset of kind $kind" }
        return IntOffset((range.first as Number).toInt(), 0)
    }
}
