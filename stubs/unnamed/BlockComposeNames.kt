// Stand-ins for Compose names under their minified names as the reading-mode block renderer
// (PageBlockKt) calls them: vl AnnotatedString, tl its Builder, sl a builder range, tb6 SpanStyle,
// ho6 TextDecoration, ik6 FontFamily, qt1 FontWeight, dn6 TextAlign, jo6 TextDirection, co5 Shape,
// iz Alignment, gm4 Placeholder, qe2 InlineTextContent, gb3 the inline-content map, vf BitmapPainter,
// a42/rr2/yi6 modifier elements (column align, row weight, pointer input), and the functions of
// gp8/ir6 (TextUnit), qi6 (Surface), hc5 (LocalLayoutDirection, DisableSelection), g38 (clicks),
// ak9 (onSizeChanged), pw9 (border), dx7 (background), rm9 (RectangleShape), as0 (ContentScale),
// eo8 (an empty content), mv3 (string concat), s52 (errors), q10 (corner alignments), zi6.a's type mn4.
// Each hands on to the real one.
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth

private fun xk3?.real(): Modifier = if (this == null) Modifier else UiModifier.unwrap(this as Modifier)
private fun col(value: Long) = Color(value.toULong())

/** AnnotatedString: i its text, j its span styles, k its paragraph styles. */
@Suppress("UNCHECKED_CAST")
class vl(@JvmField val real: AnnotatedString) {
    @JvmField val i: String = real.text
    @JvmField val j: List<*> = real.spanStyles
    @JvmField val k: ArrayList<*> = ArrayList(real.paragraphStyles)

    constructor(text: String) : this(AnnotatedString(text))
    constructor(text: String, spans: List<*>) : this(AnnotatedString(text, spans as List<AnnotatedString.Range<SpanStyle>>))
    constructor(text: String, spans: List<*>, paragraphs: List<*>) : this(
        AnnotatedString(text, spans as List<AnnotatedString.Range<SpanStyle>>, paragraphs as List<AnnotatedString.Range<androidx.compose.ui.text.ParagraphStyle>>),
    )
}

/** AnnotatedString.Builder: d appends text, b an annotated string, a adds a style, h builds. */
class tl {
    @JvmField val real = AnnotatedString.Builder()
    fun d(text: String) = real.append(text)
    fun b(text: vl) = real.append(text.real)
    fun a(style: tb6, start: Int, end: Int) = real.addStyle(style.real, start, end)
    fun h() = vl(real.toAnnotatedString())
}

/** A style over start until end, made into an AnnotatedString.Range by a. */
class sl(private val item: Any?, private val start: Int, private val end: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    fun a(length: Int) = AnnotatedString.Range(if (item is tb6) item.real else item, start, if (end == Int.MIN_VALUE) length else end)
}

/** SpanStyle: its colour, background and decoration; bit 0 and bit 11 of mask leave the colour and background unset. */
@Suppress("UNUSED_PARAMETER")
class tb6(
    color: Long, fontSize: Long, weight: Any?, style: Any?, synthesis: Any?, family: Any?, features: Any?, spacing: Long,
    shift: Any?, transform: Any?, locales: Any?, background: Long, decoration: ho6?, shadow: Any?, mask: Int,
) {
    @JvmField val real = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else col(color),
        background = if (mask and 0x800 != 0) Color.Unspecified else col(background),
        textDecoration = decoration?.real,
    )
}

/** TextDecoration: c underline. */
class ho6(@JvmField val real: TextDecoration) {
    companion object { @JvmField val c = ho6(TextDecoration.Underline) }
}

/** FontFamily: a the default, c serif. */
class ik6(@JvmField val real: FontFamily) {
    companion object { @JvmField val a = ik6(FontFamily.Default); @JvmField val c = ik6(FontFamily.Serif) }
}

/** FontWeight: l semi-bold, m bold. */
class qt1(@JvmField val real: FontWeight) {
    companion object { @JvmField val l = qt1(FontWeight.SemiBold); @JvmField val m = qt1(FontWeight.Bold) }
}

/** TextAlign by its value (3 centre). */
class dn6(@JvmField val a: Int)

/** TextDirection by its value (1 Ltr, 2 Rtl). */
class jo6(@JvmField val a: Int)

/** A Shape. */
class co5(shape: Shape) : Shape by shape

/** An Alignment that BoxScope.align (g20) takes. */
class iz(alignment: Alignment) : lz(alignment)

/** Corner alignments: a top end, b top start. */
object q10 {
    @JvmField val a = iz(Alignment.TopEnd)
    @JvmField val b = iz(Alignment.TopStart)
}

/** Placeholder(width, height) in packed sp, centred on the text. */
class gm4(width: Long, height: Long) {
    val real = Placeholder(TextUnit.fromRaw(width), TextUnit.fromRaw(height), PlaceholderVerticalAlign.Center)
}

private fun TextUnit.Companion.fromRaw(raw: Long): TextUnit = TextUnit::class.java.getMethod("box-impl", Long::class.java).invoke(null, raw) as TextUnit

/** InlineTextContent(placeholder) { content(it) }. */
@Suppress("UNCHECKED_CAST")
class qe2(placeholder: gm4, content: um0) {
    val real = InlineTextContent(placeholder.real) { id -> content.invoke(id, currentComposer, 0) }
}

/** The inline-content map: b gives it built. */
class gb3 : LinkedHashMap<String, Any>() {
    fun b(): gb3 = this
}

/** BitmapPainter of a bitmap. */
class vf(bitmap: Bitmap) : androidx.compose.ui.graphics.painter.Painter() {
    private val painter = BitmapPainter(bitmap.asImageBitmap())
    override val intrinsicSize get() = painter.intrinsicSize
    override fun androidx.compose.ui.graphics.drawscope.DrawScope.onDraw() = with(painter) { draw(size) }
}

private fun element(name: String, vararg args: Pair<Class<*>, Any>): Modifier = Class.forName("androidx.compose.foundation.layout.$name")
    .getConstructor(*args.map { it.first }.toTypedArray()).newInstance(*args.map { it.second }.toTypedArray()) as Modifier

/** ColumnScope.align(alignment). */
class a42(alignment: jz) : UiModifier(element("HorizontalAlignElement", Alignment.Horizontal::class.java to alignment))

/** RowScope.weight(weight, fill). */
class rr2(weight: Float, fill: Boolean) : UiModifier(
    element("LayoutWeightElement", Float::class.javaPrimitiveType!! to weight, Boolean::class.javaPrimitiveType!! to fill),
)

/** pointerInput(key1, key2, *keys, handler). */
@Suppress("UNUSED_PARAMETER")
class yi6(key1: Any?, key2: Any?, keys: Array<Any?>, handler: PointerInputEventHandler, mask: Int) :
    UiModifier(Modifier.pointerInput(*keys) { with(handler) { invoke() } })

/** The type of zi6.a. */
class mn4

/** TextUnit: d packs a value with its type. */
object gp8 {
    @JvmStatic fun d(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}

/** TextUnit: c its value. */
object ir6 {
    @JvmStatic fun c(unit: Long): Float = Float.fromBits(unit.toInt())
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border) { content }. */
object qi6 {
    @JvmStatic
    fun a(modifier: xk3?, shape: Shape, color: Long, contentColor: Long, tonal: Float, shadow: Float, border: BorderStroke?, content: um0,
          composer: cx1, changed: Int, defaults: Int) = composer.emit {
        Surface(
            modifier.real(), shape, col(color),
            if (defaults and 8 != 0) contentColorFor(col(color)) else col(contentColor),
            if (defaults and 16 != 0) 0.dp else tonal.dp, if (defaults and 32 != 0) 0.dp else shadow.dp, border,
        ) { content.invoke(currentComposer, 0) }
    }
}

/** a LocalLayoutDirection; b DisableSelection { content }. */
object hc5 {
    @JvmField val a = LocalLayoutDirection

    @JvmStatic
    fun b(content: um0, composer: cx1, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        DisableSelection { content.invoke(currentComposer, 0) }
    }
}

/** Clicks: f combinedClickable(onLongClickLabel, onLongClick, onClick), d clickable(onClick). */
@OptIn(ExperimentalFoundationApi::class)
object g38 {
    @JvmStatic
    fun f(modifier: xk3, longClickLabel: String?, onLongClick: nv1?, onClick: nv1, @Suppress("UNUSED_PARAMETER") mask: Int): UiModifier =
        UiModifier.wrap(modifier.real().combinedClickable(onLongClickLabel = longClickLabel,
            onLongClick = onLongClick?.let { { it.invoke() } }, onClick = { onClick.invoke() }))

    @JvmStatic
    fun d(modifier: xk3, enabled: Boolean, label: String?, role: Any?, onClick: nv1, mask: Int): UiModifier =
        UiModifier.wrap(modifier.real().clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick.invoke() })
}

/** onSizeChanged(onSize). */
object ak9 {
    @JvmStatic
    fun c(modifier: xk3, onSize: pv1): UiModifier = UiModifier.wrap(modifier.real().onSizeChanged { onSize.invoke(mg2(it.packed())) })
}

private fun androidx.compose.ui.unit.IntSize.packed() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** border(width, color, shape). */
object pw9 {
    @JvmStatic
    fun a(modifier: xk3, width: Float, color: Long, shape: Shape): UiModifier = UiModifier.wrap(modifier.real().border(width.dp, col(color), shape))
}

/** background(color, shape). */
object dx7 {
    @JvmStatic
    fun a(modifier: xk3, color: Long, shape: Shape): UiModifier = UiModifier.wrap(modifier.real().background(col(color), shape))
}

/** RectangleShape. */
object rm9 {
    @JvmField val a: Shape = RectangleShape
}

/** ContentScale: a Fit. */
object as0 {
    @JvmField val a: ContentScale = ContentScale.Fit
}

/** An empty composable content. */
object eo8 {
    @JvmField val b = um0({ _: Any?, _: Any? -> kotlin.Unit }, false, 0)
}

/** String concatenation: g(value, prefix) is prefix followed by value. */
object mv3 {
    @JvmStatic fun g(value: Int, prefix: String) = prefix + value
}

/** Errors of exhausted iterations and unmatched branches. */
object s52 {
    @JvmStatic fun s(): Nothing = throw NoSuchElementException()
    @JvmStatic fun a(): Nothing = throw NoWhenBranchMatchedException()
}

/** Modifiers with Dp or alignment arguments, for the Java stand-ins (k76, jw7). */
object BlockModifiers {
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): UiModifier = UiModifier.wrap(modifier.real()
        .heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp))

    @JvmStatic fun width(modifier: Modifier, width: Float): UiModifier = UiModifier.wrap(modifier.real().width(width.dp))

    @JvmStatic
    fun wrapWidth(modifier: Modifier, align: Alignment.Horizontal, mask: Int): UiModifier = UiModifier.wrap(modifier.real().wrapContentWidth(align))

    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float): UiModifier = UiModifier.wrap(modifier.real().aspectRatio(ratio))

    /** Box(modifier), for c20.a. */
    @JvmStatic fun box(modifier: Modifier, composer: cx1) = composer.emit { androidx.compose.foundation.layout.Box(modifier.real()) }

    private fun Modifier.real(): Modifier = UiModifier.unwrap(this)
}

/** Text of a String or an AnnotatedString (vl), for kq6; the int arguments after lineHeight keep their defaults. */
object BlockTexts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(text: Any, modifier: xk3?, color: Long, fontSize: Long, weight: qt1?, family: ik6?, spacing: Long, align: dn6?, lineHeight: Long,
             inline: Map<*, *>?, onLayout: pv1?, style: fr6?, composer: cx1) = composer.emit {
        androidx.compose.material3.Text(
            if (text is vl) text.real else AnnotatedString(text as String), modifier.real(), col(color), TextUnit.fromRaw(fontSize),
            fontWeight = weight?.real, fontFamily = family?.real, letterSpacing = TextUnit.fromRaw(spacing),
            textAlign = align?.let { androidx.compose.ui.text.style.TextAlign.values()[it.a - 1] }, lineHeight = TextUnit.fromRaw(lineHeight),
            inlineContent = inline.orEmpty().entries.associate { (k, v) -> k as String to (v as qe2).real },
            onTextLayout = { onLayout?.invoke(nq6(it)) }, style = style?.style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }

    /** The style with textDirection by its value. */
    @JvmStatic
    fun withDirection(style: androidx.compose.ui.text.TextStyle, direction: Int) =
        style.copy(textDirection = with(androidx.compose.ui.text.style.TextDirection) { listOf(Ltr, Rtl, Content, ContentOrLtr, ContentOrRtl) }[direction - 1])
}

/** DropdownMenu(expanded, onDismissRequest, offset) { content }, for sg.a; offset packs x and y dp as float bits. */
object BlockMenus {
    @JvmStatic
    fun menu(expanded: Boolean, onDismiss: nv1, modifier: xk3?, offset: Long, content: um0, composer: cx1) = composer.emit {
        androidx.compose.material3.DropdownMenu(
            expanded, { onDismiss.invoke() }, modifier.real(),
            androidx.compose.ui.unit.DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
        ) { content.invoke(this, currentComposer, 0) }
    }
}

/** Iterable.asSequence (kind 1): the elements of a list as a Sequence. */
class at(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: Iterable<*>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}

/** TransformingSequence: the elements of source mapped by transform. */
class q51(private val source: Sequence<Any?>, private val transform: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}

/** FilteringSequence: the elements of source for which predicate gives sendWhen. */
class bo1(private val source: Sequence<Any?>, private val sendWhen: Boolean, private val predicate: (Any?) -> Boolean) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.filter { predicate(it) == sendWhen }.iterator()
}
