package unnamed

import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.graphics.image.PDImage
import java.awt.geom.GeneralPath
import java.awt.geom.Point2D
import java.awt.geom.Rectangle2D
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

/**
 * The graphics of one page that [DefaultAuthSettings.buildPageLayout] groups into figure regions:
 * the box of each path that is filled or stroked and of each image drawn, in the page's PDF space
 * (y up, as [LayoutBox] holds it: top is the lower edge), and whether each box is an image.
 */
class PageGraphics(page: PDPage) : PDFGraphicsStreamEngine(page) {
    /** The page's crop box (top above bottom) and its /Rotate in quarter turns, as it is drawn. */
    private val crop = page.drawnBox
    private val turns = page.quarterTurns
    private val shownHeight = if (turns % 2 == 1) crop.right - crop.left else crop.top - crop.bottom
    val boxes = ArrayList<LayoutBox>()
    val images = ArrayList<Boolean>()
    private val path = GeneralPath()

    init {
        processPage(page)
    }

    /** [box] as the page shows it, turned and cropped as drawn: y up from the lower left of the page shown. */
    fun shown(box: LayoutBox): LayoutBox {
        val first = displayPoint(crop, turns, box.left, box.top)
        val second = displayPoint(crop, turns, box.right, box.bottom)
        return LayoutBox(min(first.x, second.x), shownHeight - max(first.y, second.y), max(first.x, second.x), shownHeight - min(first.y, second.y))
    }

    /** The box of the page's PDF space that shows as [box] (of [shown]). */
    fun unshown(box: LayoutBox): LayoutBox {
        val first = pagePoint(crop, turns, box.left, shownHeight - box.top)
        val second = pagePoint(crop, turns, box.right, shownHeight - box.bottom)
        return LayoutBox(min(first.x, second.x), min(first.y, second.y), max(first.x, second.x), max(first.y, second.y))
    }

    private fun add(bounds: Rectangle2D, image: Boolean) {
        boxes += LayoutBox(bounds.minX.toFloat(), bounds.minY.toFloat(), bounds.maxX.toFloat(), bounds.maxY.toFloat())
        images += image
    }

    private fun paint() {
        if (path.currentPoint != null) add(path.bounds2D, false)
        path.reset()
    }

    override fun appendRectangle(p0: Point2D, p1: Point2D, p2: Point2D, p3: Point2D) {
        path.moveTo(p0.x, p0.y)
        path.lineTo(p1.x, p1.y)
        path.lineTo(p2.x, p2.y)
        path.lineTo(p3.x, p3.y)
        path.closePath()
    }

    override fun drawImage(pdImage: PDImage) {
        add(graphicsState.currentTransformationMatrix.createAffineTransform().createTransformedShape(Rectangle2D.Float(0f, 0f, 1f, 1f)).bounds2D, true)
    }

    override fun clip(windingRule: Int) {}

    override fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

    override fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    override fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)

    override fun getCurrentPoint(): Point2D = path.currentPoint ?: Point2D.Float()

    override fun closePath() = path.closePath()

    override fun endPath() = path.reset()

    override fun strokePath() = paint()

    override fun fillPath(windingRule: Int) = paint()

    override fun fillAndStrokePath(windingRule: Int) = paint()

    override fun shadingFill(shadingName: COSName) {}

    companion object {
        /**
         * The graphics of [pages] (0-based) of the PDF that [fd] reads, by page; empty when
         * PDFBox can't open it without a password. The file is read by position, so the
         * descriptor's offset stays put, and the stream is left open, as closing it would close [fd].
         */
        fun read(fd: ParcelFileDescriptor, pages: Set<Int>): Map<Int, PageGraphics> {
            val channel = FileInputStream(fd.fileDescriptor).channel
            val buffer = ByteBuffer.allocate(channel.size().toInt())
            while (buffer.hasRemaining() && channel.read(buffer, buffer.position().toLong()) >= 0) Unit
            val document = try {
                Loader.loadPDF(buffer.array())
            } catch (e: IOException) {
                return emptyMap()
            }
            return document.use { it.pages.withIndex().filter { (index) -> index in pages }.associate { (index, page) -> index to PageGraphics(page) } }
        }
    }
}
