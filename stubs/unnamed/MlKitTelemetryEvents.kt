// Stand-ins for ML Kit's telemetry event classes under their minified names (ML Kit is not
// served here). CitationCatalog.d registers an encoder for each; the events carry no fields.
package unnamed

import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent

class ax9
class h5a
class kx9
class ky9
class dy9
class hy9
class et9
class ct9
class iv9
class l4a
class zs9
class ws9
class b1a
class m6a
class qu9
class lu9
class d1a
class a4a
class g4a
class z3a
class uy9
class l6a
class wy9
class z1a
class x1a
class v1a
class s2a
class u2a
class y2a
class w2a
class ry9
class a3a
class c3a
class e3a
class g3a
class q3a
class o3a
class q2a
class wv9
class m2a
class k2a
class o2a
class j4a
class v5a
class lr9
class hr9
class er9
class ir9
class rr9
class or9
class ur9
class xr9
class as9
class ds9
class gs9
class ix8 {
    // The same minified name also stands for foundation's Image(painter, contentDescription, modifier, contentScale, colorFilter).
    companion object {
        @JvmStatic
        fun c(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: androidx.compose.ui.Modifier,
              scale: androidx.compose.ui.layout.ContentScale, filter: androidx.compose.ui.graphics.ColorFilter?, composer: cx1,
              @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = composer.emit {
            androidx.compose.foundation.Image(painter, description, UiModifier.unwrap(modifier), contentScale = scale, colorFilter = filter)
        }
    }
}
class rx8
class mx8
class rv9
class kt9
class gr8
class cr8
class gu9
class nr8
class jr8
class ct8
class ys8
class vr8
class rr8
class ju8
class xt8
class bv8
class xu8
class fx8
class jv8
class gv8
class vv8
class pv8
class e6a
class w5a
class b6a {
    companion object {
        /** kotlin.collections.plus(Set, element) under this minified name: [set] with [element] added. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> g(set: Set<*>, element: T): Set<T> = (set as Set<T>) + element
    }
}
class a6a
class y5a
class d6a
class c6a
class f6a
class z5a
class j6a
class i6a
class h6a
class p4a
class kv9
class yv9
class br9
class su9
class tv9
class iu9
class qt9
class tt9
class nt9
class vt9
class py9
class my9
class yq8
class k5a
class u5a
class t5a
class yq9
class us9
class ps9
class v0a
class z0a
class x0a
class vs8
class ss8
class e1a {
    // The same minified name also stands for Color(argb) of an Int (b) or a Long (c), as packed values.
    companion object {
        @JvmStatic fun b(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
        @JvmStatic fun c(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    }
}
class m1a
class g1a
class j1a
class kt8
class gt8
class v4a
class t4a
class i5a
class j5a
class b2a
class i2a
class e2a
class g2a
class wu9
class su8
class ou8
class tu9
class ou9
class q1a
class rt8
class pt8
class xz9
class d0a
class f0a
class is8
class gs8
class rz9
class tz9
class vz9
class ds8
class as8
class h0a
class j0a
class l0a
class n0a
class ps8
class ms8
class x90
class q4a
class bw9
class hw9
class ew9
class kw9
class r3a
class s3a
class mw8
class hw8
class x4a
class j3a
class m3a {
    // The same minified name also stands for coroutineScope, which runs a block in a child scope.
    companion object {
        suspend fun <T> c(block: suspend (kotlinx.coroutines.CoroutineScope) -> T): T = kotlinx.coroutines.coroutineScope { block(this) }
    }
}
class dw8
class aw8
class s4a
class pz9
class nz9 {
    // The same minified name also stands for the radix check of Kotlin's String.toInt(radix)
    // (kotlin.text.checkRadix), which Java callers reach as nz9.d.
    companion object {
        /** [radix] itself; IllegalArgumentException when it is outside 2..36. */
        @JvmStatic
        fun d(radix: Int): Int {
            if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
                throw IllegalArgumentException(
                    "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
                )
            }
            return radix
        }
    }
}
class hz9
class fz9
class jz9
class lz9 {
    // The same minified name also stands for Channel(), here a conflated channel of change notices.
    companion object {
        fun a(capacity: Int, flags: Int, onUndelivered: Any?) = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
    }
}
class bz9
class zy9
class r0a
class bu9
class p0a
class t0a {
    // The same minified name also stands for Modifier.clip(shape).
    companion object {
        @JvmStatic
        fun c(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): UiModifier =
            UiModifier.wrap(UiModifier.unwrap(modifier).clip(shape))
    }
}
class zt9
class eu9
class m4a
class v3a
class c5a
class x3a
class w3a
class y4a
class vw8 {
    // The same minified name also stands for Modifier.drawWithContent, drawing through a ContentDrawingScope.
    companion object {
        @JvmStatic
        fun d(modifier: androidx.compose.ui.Modifier, draw: pv1): UiModifier = UiModifier.wrap(
            UiModifier.unwrap(modifier).then(androidx.compose.ui.Modifier.drawWithContent { draw.invoke(ContentDrawingScope(this)) }),
        )

        /** Modifier.drawBehind, drawing through the DrawScope. */
        @JvmStatic
        fun b(modifier: androidx.compose.ui.Modifier, draw: pv1): UiModifier =
            UiModifier.wrap(UiModifier.unwrap(modifier).drawBehind { draw.invoke(this) })
    }
}
class rw8
class a5a
class xt9
