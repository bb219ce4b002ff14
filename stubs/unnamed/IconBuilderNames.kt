// Other names of the icon builders in PurchaseIcons.kt (Compose's ImageVector, ImageVector.Builder, SolidColor, PathBuilder, PathFillType and outlined path steps), minified or made-up, as FastRewindIcons and FaqCatalog call them: each a thin subclass or alias handing on to the built one.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/** BoxHost under its minified name. */
class x92(vector: ImageVector) : BoxHost(vector)

/** BoxHost under a made-up name. */
class VectorIcon(vector: ImageVector) : BoxHost(vector)

/** IconBuilder under its minified name: c builds, b adds a path. */
class w92(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) : IconBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {

    fun c(): x92 = x92(build().vector)

    companion object {
        @JvmStatic
        fun b(builder: w92, nodes: List<PathNode>, fillType: Int, fill: hb6, mask: Int) {
            IconBuilder.addPath(builder, nodes, fillType, fill, mask)
        }
    }
}

/** IconBuilder under a made-up name; addPath is IconBuilder's. */
class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) : IconBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {

    override fun build(): VectorIcon = VectorIcon(super.build().vector)
}

/** FillBrush under its minified name. */
class hb6(color: Long) : FillBrush(color)

/** FillBrush under a made-up name. */
class SolidFill(color: Long) : FillBrush(color)

/** ListBuilder under its minified name; h is its nodes. */
class mg0(mask: Int) : ListBuilder(mask) {
    @JvmField val h: List<PathNode> = nodes

    fun c() = close()
    fun j(x: Float, y: Float) = lineTo(x, y)
    fun k(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun l(x: Float, y: Float) = moveTo(x, y)
    fun m(dx: Float, dy: Float) = moveToRelative(dx, dy)
    fun q(dy: Float) = verticalLineToRelative(dy)
}

/** ListBuilder under a made-up name. */
class IconPathBuilder(mask: Int) : ListBuilder(mask)

/** PathFillType.NonZero's packed value under its minified name. */
object dc7 { @JvmField val a: Int = 0 }

/** PathFillType.NonZero's packed value under a made-up name. */
object VectorDefaults { @JvmField val defaultFillType: Int = 0 }

/** The icons' fill colour, Color.Black, under a made-up name. */
object ColorConstants { @JvmField val iconColor: Long = ConfigHolder.black }

/** Path steps outlined from the icon code (FastRewindIcons). */
object Storage {
    /** Lines by (dx, dy), then to (x, y), and closes the figure. */
    @JvmStatic
    fun lineAndClose(path: mg0, dx: Float, dy: Float, x: Float, y: Float) {
        path.lineToRelative(dx, dy)
        path.lineTo(x, y)
        path.close()
    }
}

/** Path steps outlined from the icon code (FaqCatalog). */
object SharedOutlines {
    /** A new path starting at (x, y). */
    @JvmStatic
    fun startPath(x: Float, y: Float): IconPathBuilder = IconPathBuilder(2).apply { moveTo(x, y) }

    /** Lines to (x1, y1), closes the figure and starts the next one at (x2, y2). */
    @JvmStatic
    fun lineToCloseMoveTo(path: IconPathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) =
        ComposeShortcuts.addSegment(path, x1, y1, x2, y2)

    /** Starts a figure at (x, y), then goes dx across and dy down. */
    @JvmStatic
    fun moveToWithSteps(path: IconPathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
        ComposeShortcuts.addBar(path, x, y, dx, dy)
}

/** Path steps outlined from the icon code (FaqCatalog). */
object PathOutlines {
    /** Closes the figure and starts a line from (x1, y1) to (x2, y2). */
    @JvmStatic
    fun closeMoveToLineTo(path: IconPathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) =
        ComposeShortcuts.appendLines(path, x1, y1, x2, y2)
}

/** Icons.Outlined.DocumentScanner, built by its caller on first use and kept here. */
object ScannedIconCache { @JvmField var icon: VectorIcon? = null }

/** Icons.Outlined.SyncProblem, built by its caller on first use and kept here. */
object SyncProblemIconCache { @JvmField var icon: VectorIcon? = null }

/** Icons.Outlined.PhoneAndroid, built by its caller on first use and kept here. */
object PhoneIconCache { @JvmField var icon: VectorIcon? = null }

/** Icons.Outlined.MailOutline, built by its caller on first use and kept here. */
object MailIconCache { @JvmField var icon: VectorIcon? = null }
