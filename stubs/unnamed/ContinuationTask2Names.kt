// Stand-ins for library pieces of ContinuationTask2's lambdas under made-up names: runtime's Recomposer state
// (SharedFlowRunner, StateFlowHolder), foundation's drag-to-scroll (DragEvent2, ScrollController), its selection
// and the text context menu of a later foundation (SelectionManager, LayoutHolder, TextSpan2, SelectionAnchor,
// ActionModeHolder, ActionCallbackList, ActionCallbackWrapper, ActionIds, SelectionMenuAction), ui's graphics-layer
// modifier (ModifierConfig), boxed Offset and Size, drawWithCache (DrawScope, ContentScope, DelegatingFunction,
// PainterDrawer), text layout (TextLayoutResult, LayoutRequest, TextLayoutLines, PathHolder, SelectionHandle) and
// kotlin's IntProgression, IntRange, IntProgressionIterator and EmptyList (LineRange, LineProgression, LineIterator,
// NoItems).
package unnamed

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.geometry.Offset as GeoOffset
import androidx.compose.ui.graphics.drawscope.DrawScope as UiDrawScope
import androidx.compose.ui.text.TextLayoutResult as UiTextLayoutResult

/** Compose's Recomposer as its runner job's completion handler sees it: state lock, close cause, state. */
class SharedFlowRunner {
    @JvmField val lock = Any()
    @JvmField var failure: Throwable? = null
    @JvmField val stateHolder = StateFlowHolder(Recomposer.State.Inactive)
}

/** kotlinx.coroutines' StateFlowImpl: [set] is its updateState; a null expected value always sets. */
class StateFlowHolder(initial: Any?) {
    @JvmField val flow = MutableStateFlow(initial)
    fun set(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}

/** A drag delta for a scrollable: a packed Offset, and whether the scroll direction is reversed. */
class DragEvent2(@JvmField val offset: Long, @JvmField val inverted: Boolean)

/** Scrolls by a packed Offset from a NestedScrollSource (1 is user input). */
fun interface ScrollController { fun scrollBy(offset: Long, source: Int) }

/** A selection end: the character offset in its selectable. */
class AnchorPoint(@JvmField val offset: Int)

/** foundation's Selection: from start to end. */
class SelectionAnchor(@JvmField val start: AnchorPoint, @JvmField val end: AnchorPoint)

/** foundation's Selectable: its id ([key]) and text. */
class TextSpan2(@JvmField val key: Long, private val text: CharSequence) { fun range() = text }

/** foundation's SelectionRegistrar: the selectables in order, and each one's sub-selection by id. */
class LayoutHolder {
    @JvmField val spans = ArrayList<TextSpan2>()
    @JvmField val subselections = HashMap<Long, SelectionAnchor>()
    fun findSpans(container: Any?): List<TextSpan2> = spans
    fun anchors(): Map<Long, SelectionAnchor> = subselections
}

/** foundation's SelectionManager as its selection callback and text context menu use it. */
class SelectionManager(@JvmField val layout: LayoutHolder, private val clipboard: ClipboardManager) {
    var selection: SelectionAnchor? = null
    @JvmField var container: Any? = null
    @JvmField var showToolbar = false
    fun hasSelection() = selection?.let { it.start.offset != it.end.offset } == true
    fun currentRange(): Any? = container
    fun copy() {
        val text = layout.spans.joinToString("") { s ->
            layout.subselections[s.key]?.let { s.range().subSequence(minOf(it.start.offset, it.end.offset), maxOf(it.start.offset, it.end.offset)) } ?: ""
        }
        clipboard.setText(AnnotatedString(text))
    }
    fun selectAll() {
        for (s in layout.spans) layout.subselections[s.key] = SelectionAnchor(AnchorPoint(0), AnchorPoint(s.range().length))
        val last = layout.spans.lastOrNull() ?: return
        selection = SelectionAnchor(AnchorPoint(0), AnchorPoint(last.range().length))
    }
}

/** The selection menu's actions: kind 7 copies and clears the selection, 8 shows the toolbar, 9 selects all. */
class SelectionMenuAction(private val manager: SelectionManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> { manager.copy(); manager.selection = null }
            8 -> manager.showToolbar = true
            else -> manager.selectAll()
        }
    }
}

/** A context menu item's click: runs [action], then [then] if given. */
class ActionCallbackWrapper(private val action: () -> Unit, private val then: (() -> Unit)?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(session: Any?) { action(); then?.invoke() }
}

/** The keys of the text context menu's items (TextContextMenuKeys). */
object ActionIds { @JvmField val copy = Any(); @JvmField val selectAll = Any() }

/** The entries of a text context menu being built. */
class ActionCallbackList : ArrayList<MenuEntry>()

/** A later foundation's TextContextMenuBuilderScope: [callbacks] are the entries; [begin] starts a group. */
class ActionModeHolder {
    @JvmField val callbacks = ActionCallbackList()
    fun begin() { if (callbacks.isNotEmpty() && callbacks.last() !is SeparatorEntry) callbacks.add(SeparatorEntry()) }
}

/** ui's BlockGraphicsLayerModifier: the layer block ([origin]) its child is placed with. */
class ModifierConfig(@JvmField val origin: Function1<Any?, Unit>)

/** A boxed geometry Offset: x's float bits in the high, y's in the low 32 bits. */
class Offset(@JvmField val packed: Long) {
    companion object {
        /** Offset.Zero. */
        @JvmField val DEFAULT = 0L
    }
}

/** A boxed geometry Size: width's float bits in the high, height's in the low 32 bits. */
class PackedSize(@JvmField val packed: Long) {
    companion object {
        /** Size.Zero. */
        @JvmField val DEFAULT = 0L
    }
}

/** ui's CacheDrawScope, around the real one. */
class DrawScope(@JvmField val scope: CacheDrawScope) : DensityScale(scope) {
    @JvmField val drawContext = DrawContextInfo(scope)
    /** onDrawBehind: [block] draws behind the content. */
    fun drawWith(block: (UiDrawScope) -> Unit): DrawResult = scope.onDrawBehind(block)

    companion object {
        /**
         * Draws a rectangle at [topLeft] of [size] (x or width in the high, y or height in the low 32
         * bits, as floats) with [brush]. Mask bits: 1 at the origin, 2 to the bottom right, 3 alpha 1,
         * 4 filled; the colour filter and blend mode keep their defaults.
         */
        @JvmStatic
        fun drawBrush(context: DrawContext, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: StrokeStyle?, mask: Int) {
            val s = context.scope
            val at = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt()))
            val box = if (mask and 4 != 0) androidx.compose.ui.geometry.Size(s.size.width - at.x, s.size.height - at.y)
            else androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
            s.drawRect(brush.brush, at, box, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style.stroke)
        }
    }
}

/** The size (packed) and layout direction a CacheDrawScope draws in. */
class DrawContextInfo(private val scope: CacheDrawScope) {
    fun size() = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL) }
    fun getLayoutDirection() = Consumer2.of(scope.layoutDirection)
}

/** A draw block that hands the real DrawScope, wrapped, to [block]. */
class DelegatingFunction(val kind: Int, private val block: Function1<Any?, Any?>) : (UiDrawScope) -> Unit {
    override fun invoke(scope: UiDrawScope) { block.invoke(ContentScope(scope)) }
}

/** ui's DrawScope, around the real one. */
class ContentScope(@JvmField val scope: UiDrawScope)

/** drawOutline with a solid color. */
object PainterDrawer {
    @JvmStatic fun draw(scope: ContentScope, outline: PainterHolder, color: Long) = scope.scope.drawOutline(outline.outline, Color(color.toULong()))
}

/** ui-text's TextLayoutResult, around the real one, with what it was laid out for. */
class TextLayoutResult(@JvmField val result: UiTextLayoutResult, @JvmField val request: LayoutRequest?) {
    @JvmField val lines = TextLayoutLines(result)
    fun getPathForRange(start: Int, end: Int) = PathHolder(result.getPathForRange(start, end))
    fun caretPositionFor(offset: Int) = result.getBoundingBox(offset).let { CharPosition(it.left, it.top, it.right, it.bottom) }
}

/** What a text was laid out for. */
class LayoutRequest(@JvmField val text: TextRange?)

/** A text layout's lines. */
class TextLayoutLines(private val result: UiTextLayoutResult) { fun lineOf(offset: Int) = result.getLineForOffset(offset) }

/** ui-graphics' Path, around the real one; [setBounds] translates it by a packed Offset. */
class PathHolder(@JvmField val path: Path) {
    constructor(path: android.graphics.Path) : this(path.asComposePath())
    fun setBounds(offset: Long) = path.translate(GeoOffset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
    fun translate(offset: Long) = setBounds(offset)

    companion object {
        /** Adds [other]'s outline to [to]. */
        @JvmStatic fun addPath(to: PathHolder, other: PathHolder) = to.path.addPath(other.path)
    }
}

/** A shape that is [path] at any size. */
class SelectionHandle(@JvmField val path: PathHolder) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = Outline.Generic(path.path)
}

/** kotlin's IntProgression, its bounds as fields. */
open class LineRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) : Iterable<Int> {
    override fun iterator() = LineIterator(first, last, step)
}

/** kotlin's IntRange. */
class LineProgression(first: Int, last: Int, step: Int) : LineRange(first, last, step) {
    companion object { @JvmField val EMPTY = LineProgression(1, 0, 1) }
}

/** kotlin's IntProgressionIterator, [hasNext] as a field. */
class LineIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    @JvmField var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last
    override fun hasNext() = hasNext
    override fun nextInt(): Int {
        val value = next
        if (value == last) { if (!hasNext) throw NoSuchElementException(); hasNext = false } else next += step
        return value
    }
}

/** kotlin's EmptyList. */
object NoItems : List<Any?> by emptyList()
