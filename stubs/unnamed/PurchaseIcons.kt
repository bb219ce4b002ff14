// Stand-ins for Compose's ImageVector.Builder, PathBuilder, SolidColor and the material icons
// (androidx.compose.material.icons) under made-up names, as the purchase screen builds and reads
// its feature icons. Icons that the served icon set lacks stand as a near one of that set.
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Star
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder: a vector icon built from paths in a viewport. Tint and mask are left to their defaults. */
open class IconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror
    )

    /** The icon. */
    open fun build(): BoxHost = BoxHost(builder.build())

    companion object {
        /** Adds a path of nodes filled with fill (fill type 0: non-zero). */
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: List<PathNode>, fillType: Int, fill: FillBrush, mask: Int) {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, "", fill.brush)
        }
    }
}

/** SolidColor: a brush of one packed Color value. */
open class FillBrush(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}

/** Colours the icons are drawn in. */
object ConfigHolder {
    /** Color.Black as a packed value. */
    @JvmField val black: Long = Color.Black.value.toLong()
    /** The icons' fill, black. */
    val fillColor get() = black
    /** Flags, read before value. */
    @JvmField var flags: Int = 0
    /** A packed value that BaseConstants copies. */
    @JvmField var value: Long = 0L
}

/** PathBuilder: the nodes of one path; nodes is the live list. */
open class ListBuilder(@Suppress("UNUSED_PARAMETER") mask: Int) {
    private val path = PathBuilder()
    @JvmField val nodes: List<PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun moveToRelative(dx: Float, dy: Float) { path.moveToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { path.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { path.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveTo(x2: Float, y2: Float, x3: Float, y3: Float) { path.reflectiveCurveTo(x2, y2, x3, y3) }
    fun reflectiveCurveToRelative(dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.reflectiveCurveToRelative(dx2, dy2, dx3, dy3)
    }
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.quadToRelative(dx1, dy1, dx2, dy2) }
    fun close() { path.close() }
}

/** Path and node shortcuts that the compiled code calls. */
object ComposeShortcuts {
    /** A new path starting at (x, y). */
    @JvmStatic
    fun startPath(x: Float, y: Float): ListBuilder = ListBuilder(2).apply { moveTo(x, y) }

    /** A new path starting at (x1, y1) with a line to (x2, y2). */
    @JvmStatic
    fun startLine(x1: Float, y1: Float, x2: Float, y2: Float): ListBuilder = startPath(x1, y1).apply { lineTo(x2, y2) }

    /** Starts a bar at (x, y): width dx to the right, then height dy down. */
    @JvmStatic
    fun addBar(path: ListBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }

    /** Closes the current figure and starts a line from (x1, y1) to (x2, y2). */
    @JvmStatic
    fun appendLines(path: ListBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.close()
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
    }

    /** Lines to (x1, y1) and (x2, y2), then closes the figure. */
    @JvmStatic
    fun appendLineSegment(path: ListBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.close()
    }

    /** Lines to (x1, y1), closes the figure and starts the next one at (x2, y2). */
    @JvmStatic
    fun addSegment(path: ListBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.close()
        path.moveTo(x2, y2)
    }

    /** Lines to (x, y), goes dy down and closes the figure. */
    @JvmStatic
    fun finishPath(path: ListBuilder, x: Float, y: Float, dy: Float) {
        path.lineTo(x, y)
        path.verticalLineToRelative(dy)
        path.close()
    }

    /** Sets the node's composite key hash and applies it. */
    @JvmStatic
    fun setKeyHash(hash: Int, composer: ComposeScope, setter: NodeSetter, @Suppress("UNUSED_PARAMETER") same: ComposeScope) {
        NodeUpdater.set(setter, composer, hash)
        NodeUpdater.finishKeyHash(composer)
    }
}

/** Icons.Outlined.CloudDownload, built on first use. */
object CloudIcons { @JvmField var cached: BoxHost? = null }
/** Icons.Outlined.Download, built on first use. */
object DownloadIcons { @JvmField var cached: BoxHost? = null }
/** Icons.Outlined.Science, built on first use. */
object ScienceIcons { @JvmField var cached: BoxHost? = null }
/** Icons.Filled.VerifiedUser, built on first use. */
object VerifiedIcons { @JvmField var cached: BoxHost? = null }

/** Icons of the purchase screen's sync and similar-papers rows. */
object PaintHelper {
    @JvmStatic fun syncIcon() = BoxHost(Icons.Outlined.Refresh)
    @JvmStatic fun similarIcon() = BoxHost(Icons.Outlined.Search)
}
object ContentIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Add) }
object ReadingIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.List) }
object PaneIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.ArrowForward) }
object ExtractIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Build); @JvmStatic fun extractIcon() = icon() }
object StructureIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Settings) }
object TranslateIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Email) }
object AiIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Star) }
object FolderIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Home) }
object AnnotateIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Create) }
object NotesIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Send) }
object SurfaceIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Favorite) }
object OfflineIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.CheckCircle) }
object ReopenIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.DateRange) }
object ExportIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Share) }
object FigureIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Face) }
object CiteIcons { @JvmStatic fun icon() = BoxHost(Icons.Outlined.Edit); @JvmStatic fun citeIcon() = icon() }
