package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The reading-mode block renderer's (PageBlockKt) helpers and lambdas: its text rules (math spans,
// reference marks, directions, detected links) and the remembered callbacks, effects, restart
// lambdas and contents its draw methods build, each under the name the renderer gives it.

/** A formula's box on a PDF page (pageIndex 0-based), in page points. */
class FormulaRegion(@JvmField val pageIndex: Int, @JvmField val bounds: RectF)

/** The unit square's edges, into which page boxes are mapped relative to a block's box. */
class UnitBounds(@JvmField val left: Double, @JvmField val top: Double, @JvmField val right: Double, @JvmField val bottom: Double)

/**
 * An inline formula of a text: [start] and [length] in it, its box (page points, [fontSize] the
 * text's size there); [hidden] when the box is unknown, then the formula is shown as its text.
 */
class MathSpan(
    @JvmField val start: Int, @JvmField val length: Int, @JvmField val hidden: Boolean, @JvmField val left: Float,
    @JvmField val right: Float, @JvmField val top: Float, @JvmField val bottom: Float, @JvmField val fontSize: Float,
)

/** A block's formula spans (FormulaRange) as MathSpans. */
object MathSpans {
    /** The spans lying inside a text of [length]; their boxes are not known, so each is hidden. */
    @JvmStatic
    fun forText(length: Int, spans: List<*>?): List<MathSpan> = spans.orEmpty().filterIsInstance<FormulaRange>()
        .filter { it.start >= 0 && it.end() <= length && it.length > 0 }.map { MathSpan(it.start, it.length, true, 0f, 0f, 0f, 0f, 1f) }
}

/** Text with inline formulas. */
object MathText {
    /** Appends [text] to [builder], each shown formula as the inline content "math:<its index>". */
    @JvmStatic
    fun append(builder: tl, text: String, spans: List<*>) {
        var at = 0
        spans.forEachIndexed { index, item ->
            val span = item as MathSpan
            if (span.hidden || span.start < at || span.start + span.length > text.length) return@forEachIndexed
            builder.real.append(text.substring(at, span.start))
            builder.real.appendInlineContent("math:$index", text.substring(span.start, span.start + span.length))
            at = span.start + span.length
        }
        builder.real.append(text.substring(at))
    }
}

/** A reference mark of a text (a citation number or key) from [start] until [end]. */
class TextReplacement(@JvmField val start: Int, @JvmField val end: Int)

/** The reference marks of a block's text spans (IndexedRange). */
object TextReplacements {
    /** The reference spans inside a text of [length] that overlap no formula of [math]. */
    @JvmStatic
    fun resolve(length: Int, spans: List<*>?, math: List<*>): ArrayList<TextReplacement> = spans.orEmpty()
        .filterIsInstance<IndexedRange>().filter { it.isReference && it.start >= 0 && it.end() <= length && it.length > 0 }
        .filter { r -> math.none { val m = it as MathSpan; !m.hidden && m.start < r.end() && r.start < m.start + m.length } }
        .mapTo(ArrayList()) { TextReplacement(it.start, it.end()) }

    /** The text with the marks in place; marks keep their text, so this is the same text. */
    @JvmStatic
    fun apply(text: String, @Suppress("UNUSED_PARAMETER") replacements: List<*>): String = text
}

/** The style of reference marks. */
object ReplacementStyles {
    /** Sets each mark of [replacements] in the theme's link colour as a superscript. */
    @JvmStatic
    fun addTo(builder: tl, replacements: List<*>) {
        for (item in replacements) {
            val mark = item as TextReplacement
            builder.real.addStyle(androidx.compose.ui.text.SpanStyle(
                fontSize = androidx.compose.ui.unit.TextUnit(0.75f, androidx.compose.ui.unit.TextUnitType.Em),
                baselineShift = androidx.compose.ui.text.style.BaselineShift.Superscript,
            ), mark.start, mark.end)
        }
    }
}

/** The direction of a text. */
object TextDirections {
    /** Whether the first strong character of [text] is right-to-left; null when it has none. */
    @JvmStatic
    fun isRtl(text: String): Boolean? {
        for (ch in text) {
            when (Character.getDirectionality(ch)) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> return true
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> return false
            }
        }
        return null
    }

    /** [style] laid out right to left when [text] is. */
    @JvmStatic
    fun styleFor(style: fr6, text: String): fr6 = if (isRtl(text) == true) fr6.a(style, 0L, 0L, null, null, 0L, 0, 2, 0L, null, 0) else style
}

/** A web address found in a text, at [range] (inclusive). */
class DetectedLink(@JvmField val range: hg2, @JvmField val url: String) {
    companion object {
        /** Web addresses. */
        @JvmField val PATTERN = zg5("(https?://|www\\.)[^\\s<>\"]+[^\\s<>\".,;:)\\]]")
    }
}

/** Finds web addresses in texts. */
object LinkDetector {
    @JvmStatic
    fun find(text: String): List<DetectedLink> = DetectedLink.PATTERN.regex.findAll(text)
        .map { DetectedLink(hg2(it.range.first, it.range.last, 1), it.value) }.toList()
}

class a65(val block: ContentBlock, val scale: Float, val modifier: xk3, val load: ew1?, val onImageClick: pv1?, val anchor: QuoteAnchor?,
          val selection: SelectionState2?, val onFormulaMenu: dw1?, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawEquation(block, scale, modifier, load, onImageClick, anchor, selection, onFormulaMenu, c as cx1, ChangedFlags.update(changed or 1))
        return ca7.a
    }
}

class t55(val block: ContentBlock, val scale: Float, val modifier: xk3, val load: ew1?, val onImageClick: pv1?, val highlights: List<*>,
          val badge: nv1?, val onMenuAction: pv1?, val selection: SelectionState2?, val alignment: TextMeasurer, val shape: TextShape,
          val regionOf: pv1?, val changed: Int, val changed1: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawTextBlock(block, scale, modifier, load, onImageClick, highlights, badge, onMenuAction, selection, alignment, shape, regionOf,
            c as cx1, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1))
        return ca7.a
    }
}

class z55(val expanded: Boolean, val isTable: Boolean, val offset: Long, val onDismiss: nv1, val onAction: pv1, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawToggle(expanded, isTable, offset, onDismiss, onAction, c as cx1, ChangedFlags.update(changed or 1))
        return ca7.a
    }
}

class pi(val expanded: Boolean, val offset: Long, val onDismiss: nv1, val content: nv1, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawIconToggle(expanded, offset, onDismiss, content, c as cx1, ChangedFlags.update(changed or 1))
        return ca7.a
    }
}

class w55(val block: ContentBlock, val scale: Float, val modifier: xk3, val selection: SelectionState2?, val alignment: TextMeasurer,
          val range: hg2?, val shape: TextShape, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawHeading(block, scale, modifier, selection, alignment, range, shape, c as cx1, ChangedFlags.update(changed or 1))
        return ca7.a
    }
}

class r55(val block: ContentBlock, val anchor: QuoteAnchor?, val highlights: List<*>, val selectionRange: SelectionRange?, val search: String,
          val current: Boolean, val onLongPress: pv1?, val onHighlightClick: pv1?, val onUrlClick: pv1?, val links: List<*>, val onLinkClick: pv1?,
          val onTap: nv1?, val fontSize: Long, val lineHeight: Long, val modifier: xk3, val selection: SelectionState2?, val align: ik6,
          val range: hg2?, val active: hg2?, val shape: TextShape, val math: List<*>, val mathContent: fw1?, val changed: Int,
          val changed1: Int, val changed2: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawParagraph(block, anchor, highlights, selectionRange, search, current, onLongPress, onHighlightClick, onUrlClick, links,
            onLinkClick, onTap, fontSize, lineHeight, modifier, selection, align, range, active, shape, math, mathContent, c as cx1,
            ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), ChangedFlags.update(changed2))
        return ca7.a
    }
}

class cn(val block: ContentBlock, val modifier: xk3, val render: dw1?, val onImageClick: pv1?, val onOpenPage: pv1?, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        PageBlockKt.drawPageImage(block, modifier, render, onImageClick, onOpenPage, c as cx1, ChangedFlags.update(changed or 1))
        return ca7.a
    }
}

/** Runs [body] as the suspend lambda a LaunchedEffect gets (scope, continuation). */
@Suppress("UNCHECKED_CAST")
private fun launch(continuation: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

@Suppress("UNCHECKED_CAST")
private suspend fun call(function: Any, vararg args: Any?): Any? = when (args.size) {
    1 -> (function as suspend (Any?) -> Any?)(args[0])
    2 -> (function as suspend (Any?, Any?) -> Any?)(args[0], args[1])
    else -> (function as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
}

/** Loads an equation's image: loadImage(block, its formula regions) into the image state. */
class pk(val regions: List<*>, val load: ew1?, val block: ContentBlock, val image: po3<Any?>, @Suppress("UNUSED_PARAMETER") x: Any?) : dw1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = launch(continuation) { image.value = load?.let { call(it, block, regions) } }
}

/** Loads a figure's or table's image: loadImage(block, null) into the image state (kind 26). */
class p3(val load: ew1?, val block: ContentBlock, val image: vc6<Any?>, @Suppress("UNUSED_PARAMETER") x: Any?, val kind: Int) : dw1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = launch(continuation) { (image as po3<Any?>).value = load?.let { call(it, block, null) } }
}

/** Renders page pageIndex: renderPage(pageIndex) into the image state. */
class cl0(val pageIndex: Int, @Suppress("UNUSED_PARAMETER") x: Any?, val render: dw1?, val image: po3<Any?>) : dw1 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = launch(continuation) { image.value = render?.let { call(it, pageIndex) } }
}

/** A click on an image: onImageClick(bitmap). */
class o55(val onClick: pv1?, val bitmap: Bitmap, val kind: Int) : nv1 {
    override fun invoke(): Any? = onClick?.invoke(bitmap) ?: ca7.a
}

/** Opens (kinds 11 and 14) or closes (12 and 13) a menu. */
class uz4(val expanded: po3<Any?>, val kind: Int) : nv1 {
    override fun invoke(): Any? {
        expanded.value = kind == 11 || kind == 14
        return ca7.a
    }
}

/** The formula menu's action (kind 20): closes the menu and runs menuAction(block, the formulas' bounds). */
class a6(val kind: Int, val expanded: po3<Any?>, val action: dw1, val block: ContentBlock, val bounds: RectBounds) : nv1 {
    override fun invoke(): Any? {
        expanded.value = false
        return action.invoke(block, bounds)
    }
}

/** The figure menu's action: closes the menu and runs onMenuAction(item). */
class u74(val action: pv1, val expanded: po3<Any?>, val kind: Int) : pv1 {
    override fun invoke(item: Any?): Any? {
        expanded.value = false
        return action.invoke(item)
    }
}

/** Keeps a laid-out height (kind 3, from an mg2 size) in an int state. */
class p74(val height: ng4, val kind: Int) : pv1 {
    override fun invoke(size: Any?): Any? {
        height.h(((size as mg2).a and 0xffffffffL).toInt())
        return ca7.a
    }
}

private fun TextShape.put(block: ContentBlock, layout: nq6?) {
    val entry = entries.getOrPut(block.id) { SearchEntry() }
    if (layout != null) entry.layoutResult = layout
}

/** Registers a block's text in the TextShape: its place (kinds 0, 1, 3, 4) or its layout (kind 2). */
class q55(val shape: TextShape, val block: ContentBlock, val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        shape.put(block, value as? nq6)
        return ca7.a
    }
}

/** A heading's layout (kind 11): kept in the state and the TextShape. */
class h93(val kind: Int, val layout: po3<Any?>, val shape: TextShape, val block: ContentBlock) : pv1 {
    override fun invoke(value: Any?): Any? {
        layout.value = value
        shape.put(block, value as nq6)
        return ca7.a
    }
}

private fun widthInSp(layout: nq6, density: h11) = (layout.size shr 32).toInt() / (density.b() * density.a0())

/** A paragraph's layout (kind 3): kept in the state and the TextShape; its width bounds the formulas. */
class fm(val shape: TextShape, val block: ContentBlock, val math: List<*>, val density: h11, val layout: vc6<Any?>, val maxWidth: mg4, val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        (layout as po3<Any?>).value = value
        shape.put(block, value as nq6)
        if (math.isNotEmpty()) maxWidth.h(widthInSp(value, density))
        return ca7.a
    }
}

/** A reference's layout (kind 11): kept in the state; its width bounds the formulas. */
class av0(val math: List<*>, val density: h11, val layout: vc6<Any?>, val maxWidth: mg4, val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        (layout as po3<Any?>).value = value
        if (math.isNotEmpty()) maxWidth.h(widthInSp(value as nq6, density))
        return ca7.a
    }
}

/** Draws the selection (kind 3) behind a paragraph: selectionRange's characters when it stands in this text. */
class f10(val range: SelectionRange?, val text: String, val color: Long, val layout: po3<Any?>, val kind: Int) : pv1 {
    override fun invoke(scope: Any?): Any? {
        val laid = layout.value as nq6?
        if (range != null && laid != null && range.block.text == text && range.start < range.end) {
            (scope as DrawScope).drawPath(laid.result.getPathForRange(range.start, range.end.coerceAtMost(text.length)), Color(color.toULong()))
        }
        return ca7.a
    }
}

/** A list the renderer keeps: the located highlights (kind 3) or a block's page highlights (4, 5). */
class gz0(val kind: Int, val list: List<*>) : nv1 {
    override fun invoke(): Any? = list
}

/** Draws a block's content and then its page highlights (kind 14) over it, each box in unit space. */
class z81(val kind: Int, val regions: nv1) : pv1 {
    override fun invoke(scope: Any?): Any? {
        val draw = (scope as ContentDrawingScope).scope
        draw.drawContent()
        for (item in regions.invoke() as List<*>) {
            val pair = item as q94
            val color = Color((pair.h as StoredHighlight).colorArgb).copy(alpha = 0.35f)
            for (box in pair.i as List<*>) {
                val r = box as RectBounds
                draw.drawRect(color, Offset((r.left * draw.size.width).toFloat(), (r.top * draw.size.height).toFloat()),
                    Size(((r.right - r.left) * draw.size.width).toFloat(), ((r.bottom - r.top) * draw.size.height).toFloat()))
            }
        }
        return ca7.a
    }
}

/** The mark behind a marked paragraph (kind 22). */
class qt4(val kind: Int) : pv1 {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        draw.drawRect(Color(0xFFFFC107), Offset(-6.dp.value * draw.density, 0f), Size(3.dp.value * draw.density, draw.size.height))
        return ca7.a
    }
}

/** No action (kind 25), or no highlights (kind 26). */
class gc4(val kind: Int) : nv1 {
    override fun invoke(): Any? = if (kind == 26) se1.h else ca7.a
}

/** A highlight of the block's page (kind 9): one on page pageIndex. */
class hd(val pageIndex: Int, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = ((item as q94).h as StoredHighlight).pageIndex == pageIndex
}

/** A stored highlight with its boxes on its page (kind 7). */
class p95(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = q94(item, (item as StoredHighlight).pageRects)
}

/**
 * A highlight's boxes mapped into the unit square of a block's box on the page (kind 27), those
 * outside it left out; region and boxes are in page points with y growing upward.
 */
class ya4(val region: RectBounds, val unit: UnitBounds, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val pair = item as q94
        val width = region.right - region.left
        val height = region.bottom - region.top
        val boxes = (pair.i as List<*>).map { it as RectF }.mapNotNull { r ->
            val left = ((minOf(r.left, r.right) - region.left) / width).coerceIn(unit.left, unit.right)
            val right = ((maxOf(r.left, r.right) - region.left) / width).coerceIn(unit.left, unit.right)
            val top = ((region.bottom - maxOf(r.top, r.bottom)) / height).coerceIn(unit.top, unit.bottom)
            val bottom = ((region.bottom - minOf(r.top, r.bottom)) / height).coerceIn(unit.top, unit.bottom)
            if (right > left && bottom > top) RectBounds(left, top, right, bottom) else null
        }
        return q94(pair.h, boxes)
    }
}

/** A block's box for the selection: the formulas' (kind 1) or the image's (kind 0) bounds with the shown size. */
class v55(val block: ContentBlock, val bounds: RectBounds?, val size: po3<Any?>, val kind: Int) : nv1 {
    override fun invoke(): Any? = q94(bounds, size.value)
}

/** A text's geometry for the selection: its layout, lines and sizes in pixels. */
class x55(val layout: nq6?, val lines: TextLines?, val fontSize: Float, val lineHeight: Float, val block: ContentBlock) : nv1 {
    override fun invoke(): Any? = lines
}

/** Keeps where a press went down (kinds 0 and 1), packed as an Offset, for the menu it opens; it consumes nothing. */
class c65(val press: po3<Any?>, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        val at = awaitFirstDown(requireUnconsumed = false).position
        press.value = ew3((at.x.toRawBits().toLong() shl 32) or (at.y.toRawBits().toLong() and 0xffffffffL))
    }
}

/**
 * A tap on a paragraph: on a link onLinkClick(link), on a web address onUrlClick(url), on a
 * highlight onHighlightClick(highlight), else onTap().
 */
class d65(val urls: List<*>, val onUrlClick: pv1?, val links: List<*>, val onLinkClick: pv1?, val highlights: List<*>,
          val onHighlightClick: pv1?, val onTap: nv1?, val layout: vc6<Any?>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = { point ->
        val at = (layout.value as nq6?)?.result?.getOffsetForPosition(point) ?: -1
        val link = PageBlockKt.linkAt(at, links)
        val url = urls.firstOrNull { at in (it as DetectedLink).range.h..it.range.i } as DetectedLink?
        val mark = highlights.firstOrNull { at in ((it as q94).i as hg2).h..(it.i as hg2).i } as q94?
        when {
            link != null && onLinkClick != null -> onLinkClick.invoke(link)
            url != null && onUrlClick != null -> onUrlClick.invoke(url.url)
            mark != null && onHighlightClick != null -> onHighlightClick.invoke(mark.h)
            else -> onTap?.invoke()
        }
    })
}

/**
 * A long press on a paragraph (kind 0): onLongPress(the word under it, an hg2 of its characters).
 * It consumes nothing, so the paragraph's tap handler still sees a short tap.
 */
class e65(val onLongPress: pv1?, val block: ContentBlock, val layout: vc6<Any?>, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val ended = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation(); true }
        val laid = layout.value as nq6?
        if (ended == null && laid != null && onLongPress != null) {
            val word = laid.result.getWordBoundary(laid.result.getOffsetForPosition(down.position))
            if (!word.collapsed) onLongPress.invoke(hg2(word.start, word.end - 1, 1))
        }
    }
}

private fun Any?.cx(): cx1 = this as cx1

/** The figure menu's content: a Copy item running onAction(isTable). */
class si(val onAction: pv1, val isTable: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer.cx().emit { DropdownMenuItem({ Text(stringResource(R.string.text_action_copy)) }, { onAction.invoke(isTable) }) }
        return ca7.a
    }
}

/** The formula menu's content (kind 2): a "Copy as LaTeX" item running content. */
class di0(val kind: Int, val content: nv1) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer.cx().emit { DropdownMenuItem({ Text(stringResource(R.string.reader_formula_latex_menu)) }, { content.invoke() }) }
        return ca7.a
    }
}

/** A figure's or table's image (kind 28) in its card. */
class yv2(val bitmap: Bitmap, val block: ContentBlock, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer.cx().emit {
            Image(bitmap.asImageBitmap(), block.label, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
        return ca7.a
    }
}

/** A figure's or table's placeholder (kind 0): its label, centred. */
class s55(val block: ContentBlock, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer.cx().emit { Box(Modifier.fillMaxSize(), Alignment.Center) { Text(block.label ?: "", style = MaterialTheme.typography.labelMedium) } }
        return ca7.a
    }
}

/** A figure's badge (kind 17): "3D structures", a tap runs badge. */
class y5(val kind: Int, val badge: nv1) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer.cx().emit {
            Text(stringResource(R.string.figure_panel_structures_header), Modifier.clickable { badge.invoke() }.padding(6.dp, 2.dp),
                style = MaterialTheme.typography.labelSmall)
        }
        return ca7.a
    }
}

/** A page image's source line: "Page n", a tap runs onOpenPage(pageIndex). */
class s74(val pageIndex: Int, val onOpenPage: pv1?, val label: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer.cx().emit {
            Text(label, Modifier.clickable(onOpenPage != null) { onOpenPage?.invoke(pageIndex) }.padding(bottom = 6.dp),
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
        }
        return ca7.a
    }
}

/** A page image in its card. */
class p55(val bitmap: Bitmap, val label: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer.cx().emit { Image(bitmap.asImageBitmap(), label, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) }
        return ca7.a
    }
}

/** An inline formula: mathContent(span, render scale, colour) gives its image. */
class y55(val span: MathSpan, val scale: Float, val content: fw1?, val color: Long) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(id: Any?, composer: Any?, changed: Any?): Any? {
        composer.cx().emit {
            val image by produceState<Bitmap?>(null, span, scale, color) { value = content?.let { call(it, span, scale, color) } as Bitmap? }
            image?.let { Image(it.asImageBitmap(), id as String?, Modifier.fillMaxSize()) }
        }
        return ca7.a
    }
}
