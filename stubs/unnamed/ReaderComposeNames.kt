// Stand-ins for Compose names under their minified names, as the second reader screen
// (ReaderContentLambda) and the reading screen call them: h20 BoxWithConstraintsScope, lz Alignment,
// jz Alignment.Horizontal, kz Alignment.Vertical, xg8 Alignment.Companion, d81 Dp, h11 Density. Each
// wraps or hands on to the real one.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** BoxWithConstraintsScope: c() maxWidth and b() maxHeight in dp, a() align. */
class h20(private val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    fun c(): Float = scope.maxWidth.value
    fun b(): Float = scope.maxHeight.value
    fun a(modifier: Modifier, alignment: Alignment): UiModifier =
        UiModifier.wrap(with(scope) { UiModifier.unwrap(modifier).align(alignment) })
}

/** An Alignment. */
open class lz(alignment: Alignment) : Alignment by alignment

/** An Alignment.Horizontal. */
class jz(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/** An Alignment.Vertical. */
class kz(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

/** Alignment.Companion: j..r TopStart to BottomEnd, w CenterHorizontally, t CenterVertically. */
object xg8 {
    @JvmField val j = lz(Alignment.TopStart)
    @JvmField val k = lz(Alignment.TopCenter)
    @JvmField val l = lz(Alignment.TopEnd)
    @JvmField val m = lz(Alignment.CenterStart)
    @JvmField val n = lz(Alignment.Center)
    @JvmField val o = lz(Alignment.CenterEnd)
    @JvmField val p = lz(Alignment.BottomStart)
    @JvmField val q = lz(Alignment.BottomCenter)
    @JvmField val r = lz(Alignment.BottomEnd)
    @JvmField val w = jz(Alignment.CenterHorizontally)
    @JvmField val t = kz(Alignment.CenterVertically)
    @JvmField val s = kz(Alignment.Top)
    @JvmField val v = jz(Alignment.Start)
    @JvmField val x = jz(Alignment.End)

    /** MaterialTheme.colorScheme, as an ek0. */
    @JvmStatic fun s(composer: cx1): ek0 = composer.j(LocalStyle.key) as ek0
}

/** A Dp boxed: h is its value; b compares two values. */
class d81(@JvmField val h: Float) : Comparable<d81> {
    override fun compareTo(other: d81): Int = h.compareTo(other.h)

    companion object {
        @JvmStatic fun a(value: Float) = d81(value)
        @JvmStatic fun b(a: Float, b: Float): Int = a.compareTo(b)
    }
}

/** A Density: v0 roundToPx, g0 toPx, S and V toDp, b() density. */
class h11(density: Density) : Density by density {
    fun v0(dp: Float): Int = dp.dp.roundToPx()
    fun g0(dp: Float): Float = dp.dp.toPx()
    fun S(px: Int): Float = px.toDp().value
    fun V(px: Float): Float = px.toDp().value
    fun b(): Float = density
    fun a0(): Float = fontScale
    fun E0(sp: Long): Float = androidx.compose.ui.unit.TextUnit::class.java.getMethod("box-impl", Long::class.java).invoke(null, sp)
        .let { (it as androidx.compose.ui.unit.TextUnit).toPx() }
}
