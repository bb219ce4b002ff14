// Stand-ins under made-up names for a later animation's enter/exit pieces that its layer-target and
// placement lambdas read: the transitions' data (StartStyle, EndStyle, StyleData with ScaleSpec and
// ColorSpec, as the library's internal Scale and Fade), the fallbacks (StyleDefaults), the state
// (StylePhase, as the served EnterExitState), and the modifier node's placement state
// (EnterExitNodeState, TrackedOffset, PopupAligner on the served Alignment, the drag offset state
// MutableValueHolder, the layer block LayerConfig, and PlacementReceiver/PlacedContent on the
// placement scope and placeable stand-ins).
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** A scale target (the library's internal Scale.scale). */
class ScaleSpec(@JvmField val value: Float)

/** An alpha target (the library's internal Fade.alpha). */
class ColorSpec(@JvmField val value: Float)

/** A transition's data: its scale and fade, each null when unset. */
class StyleData(@JvmField val size: ScaleSpec?, @JvmField val color: ColorSpec?)

/** An enter transition's data. */
class StartStyle(@JvmField val data: StyleData)

/** An exit transition's data. */
class EndStyle(@JvmField val data: StyleData)

/** The values taken where the exit sets none. */
class StyleDefaults(@JvmField val defaultSize: Float, @JvmField val defaultColor: Float)

/** The state of an enter/exit transition, as EnterExitState. */
enum class StylePhase { PreEnter, Visible, PostExit }

/** An offset kept while [tracking]; value is the packed offset. */
class TrackedOffset(private val tracking: Boolean) {
    @JvmField var value = 0L
    fun isTracking() = tracking
}

/** Places content of one size in a space by [alignment]. */
class PopupAligner(private val alignment: Alignment) {
    /** The packed offset of [size] in [space] (both packed width high, height low). */
    fun align(size: Long, space: Long, direction: Consumer2): Long {
        val o = alignment.align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()),
            if (direction == Consumer2.Ltr) LayoutDirection.Ltr else LayoutDirection.Rtl)
        return (o.x.toLong() shl 32) or (o.y.toLong() and 0xffffffffL)
    }
}

/** The enter/exit modifier node as its placement reads it. */
class EnterExitNodeState(@JvmField val positionSnapshot: TrackedOffset, @JvmField val aligner: PopupAligner?)

/** A state holding a boxed offset (eg2). */
interface MutableValueHolder : State<Any?>

/** A graphics layer block. */
interface LayerConfig : (GraphicsLayerScope) -> Unit

/** A placement scope that records a child placed in its motion frame of reference. */
class PlacementReceiver(scope: Placeable.PlacementScope) : CanvasDrawer(scope) {
    fun record(content: PlacedContent) = place(content)
}

/** A measured child; offsetDelta is its apparent-to-real offset. */
class PlacedContent(placeable: Placeable) : TextLayoutInfo(placeable) {
    @JvmField val offsetDelta = anchor
    fun placeAt(position: Long, zIndex: Float, layer: LayerConfig?) = setPosition(position, zIndex, layer)
}
