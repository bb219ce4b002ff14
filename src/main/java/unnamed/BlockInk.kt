package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope

/** The offset's x and y as raw float bits: x in the high 32 bits, y in the low 32. */
val Offset.packed: Long get() = packXY(x, y)

fun packXY(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * What saving strokes as a block's ink works with: the [service] that keeps the ink, the document key
 * [source] it is filed under, the editing [sessionKey], the changes dispatched, and a [revision]
 * that refresh bumps so that views redraw.
 */
class BlockInkState(val service: BlockInkStore, val source: String, val sessionKey: String) {
    val changes = mutableListOf<AnnotationsAdded>()
    val revision = mutableIntStateOf(0)

    fun dispatch(event: AnnotationsAdded) {
        changes += event
    }

    fun refresh() {
        revision.intValue++
    }
}

/** Strokes [ids] were added to [block]. */
class AnnotationsAdded(val ids: List<String>, val block: ContentBlock)

/** How many strokes were saved. */
class UsageCounter {
    var count = 0
}

/**
 * A block's ink: how its strokes are stored ([type] "row": points per mille of a figure's crop;
 * "text3": fitted to text lines), the block width they were drawn at, what it is filed under, and
 * its strokes.
 */
class BlockInk(
    val key: String,
    var type: String,
    var width: Double?,
    val label: String?,
    val detail: String?,
    val region: CropRegion?,
    val items: MutableList<InkItem>,
)

/**
 * A stroke: its samples, width (per cent of the font size for "text3", at zoom 1 for "row"), colour
 * and session. [xStart] and [yStart] are its start time and mean pressure, which a re-laid stroke
 * gives each sample.
 */
class InkItem(val id: String, val session: String, val color: String, var size: Double, var points: List<StrokePoint>) {
    val xStart: Float get() = points.firstOrNull()?.time?.toFloat() ?: 0f
    val yStart: Float get() = if (points.isEmpty()) 0.5f else points.sumOf { it.pressure }.toFloat() / points.size
}

/** New samples and width of stroke [id]. */
class HighlightSpan(val id: String, val size: Double, val points: List<StrokePoint>)

/** A stroke laid out on a block at the current zoom: its points and width on screen. */
class ItemLayout(val points: List<PackedOffset>, val size: Float)

/** The part of a page that a figure shows: its box (left, top, right, bottom) and size at zoom 1. */
class CropRegion(val page: Int, val bounds: List<Float>, val width: Float, val height: Float)

/** What a new stroke on a block is filed under: the document [key], a [label] and a [detail]. */
class BlockMeta(val key: String, val label: String?, val detail: String?)

/**
 * Works out a stroke's [BlockMeta] (kind 3): the document key [source], the block's label or
 * else its type, and for the block's first ink ([isNew]) the start of its text.
 */
class BlockMetaTask(
    private val block: ContentBlock,
    private val source: String,
    private val isNew: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> BlockMeta {
    override suspend fun invoke(scope: CoroutineScope) =
        BlockMeta(source, block.label ?: block.type, if (isNew) block.text?.trim()?.take(200) else null)
}

/** The stroke types that ink re-lays: others keep their strokes as they are. */
object AnnotationTypes {
    fun isExcluded(type: String) = type != "row" && type != "text3"
}

/** The ink of the blocks of a document, by block id. */
class BlockInkStore(private val newId: () -> String = { UUID.randomUUID().toString() }) {
    private val byBlock = LinkedHashMap<String, BlockInk>()
    var usageCounter: UsageCounter? = UsageCounter()

    @Synchronized
    fun annotations(): Map<String, BlockInk> = LinkedHashMap(byBlock)

    /**
     * Adds a stroke to the ink of [blockId], which it starts (with [key], [type], [width], [label],
     * [detail] and [region]) when the block has none; the stroke's id, or null without samples.
     */
    @Synchronized
    fun enableSimilarPassages(
        blockId: String, key: String, type: String, width: Double?, session: String, points: List<StrokePoint>,
        color: String, size: Double, label: String?, detail: String?, region: CropRegion?,
    ): String? {
        if (points.isEmpty()) return null
        val ink = byBlock.getOrPut(blockId) { BlockInk(key, type, width, label, detail, region, mutableListOf()) }
        return newId().also { ink.items += InkItem(it, session, color, size, points) }
    }

    /** Stores the ink of [blockId] as [type] at [width]: strokes in [spans] take their new samples, the rest go. */
    @Synchronized
    fun updateSpans(blockId: String, type: String, width: Double, spans: List<HighlightSpan>) {
        val ink = byBlock[blockId] ?: return
        ink.type = type
        ink.width = width
        val byId = spans.associateBy { it.id }
        ink.items.retainAll { it.id in byId }
        for (item in ink.items) {
            val span = byId.getValue(item.id)
            item.size = span.size
            item.points = span.points
        }
    }
}

/** Anchors a stroke to the text lines it is drawn on. */
object LineFitter {
    /**
     * The stroke's line as a first point (0, line index), then its points from that line's top in
     * font sizes; null without points, spacing or font size, or when it spans more than
     * [tolerance] lines.
     */
    fun fit(points: List<PackedOffset>, spacing: Float, baseSize: Float, tolerance: Float): List<PackedOffset>? {
        if (points.isEmpty() || spacing <= 0f || baseSize <= 0f) return null
        val ys = points.map { Float.fromBits(it.packedValue.toInt()) }
        if (ys.max() - ys.min() > tolerance * spacing) return null
        val line = floor(ys.first() / spacing)
        return listOf(PackedOffset(packXY(0f, line))) + points.mapIndexed { i, p ->
            PackedOffset(packXY(Float.fromBits((p.packedValue shr 32).toInt()) / baseSize, (ys[i] - line * spacing) / baseSize))
        }
    }
}
