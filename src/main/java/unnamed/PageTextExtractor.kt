/*
 * Converts one block's packed ink points into an annotation through the block's service, after
 * building block metadata on the default dispatcher. Crop transforms scale points to the crop
 * size, while text transforms first rewrite existing annotations as text3 spans and then line-fit
 * the new points. A returned id triggers an AnnotationsAdded dispatch, a first-ink record and a
 * counter increment. refresh() closes every path that does not return early.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun extractPageText(
    state: BlockInkState,
    block: ContentBlock,
    transform: Transform,
    zoom: Float,
    offsets: List<PointRecord>,
    xBreaks: ArrayList<Float>,
    yBreaks: ArrayList<Float>,
    path: String,
    scale: Float,
) {
    val isNew = !state.service.annotations().containsKey(block.id)
    @Suppress("UNCHECKED_CAST")
    val meta = withContext(
        Dispatchers.Default,
        BlockMetaTask(block, state.source, isNew, null, 3) as suspend CoroutineScope.() -> BlockMeta,
    )
    val created: String? = when (transform) {
        is CropTransform -> {
            // A zero or negative crop size returns before anything is added, and it also skips the
            // final refresh.
            if (transform.width <= 0.0f || transform.height <= 0.0f) return
            val converted = ArrayList<PackedOffset>(offsets.size).apply {
                for (i in offsets) {
                    // Each packed value holds the x float bits in the high 32 bits and the y float
                    // bits in the low 32 bits.
                    val pt = i.position.packed
                    val px = Float.intBitsToFloat((pt shr 32).toInt())
                    val py = Float.intBitsToFloat((pt and 0xFFFFFFFFL).toInt())
                    // Coordinates are rescaled relative to the crop size, so x = 250 on a 500-wide
                    // crop becomes 500 and the full width maps to 1000.
                    val nx = px / transform.width * 1000.0f
                    val ny = py / transform.height * 1000.0f
                    val packed = (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xFFFFFFFFL)
                    add(PackedOffset(packed))
                }
            }
            val result = ListMaps.zipWithBreaks(converted, xBreaks, yBreaks)
            val svc = state.service
            val sp = (scale / zoom).toDouble()
            // 仅在边界非空且尺寸、缩放均有效时附带裁剪区域
            val bounds = transform.bounds?.takeUnless { it.isEmpty() }
            // The width and height checks repeat the earlier guard; zoom must also be positive
            // here because the region divides by it.
            val region = if (bounds != null &&
                !(transform.width <= 0.0f) && !(transform.height <= 0.0f) && !(zoom <= 0.0f)
            ) {
                CropRegion(
                    transform.page,
                    listOf(bounds.left, bounds.top, bounds.right, bounds.bottom),
                    transform.width / zoom,
                    transform.height / zoom,
                )
            } else {
                null
            }
            svc.enableSimilarPassages(
                block.id, meta.key, "row", null, state.sessionKey, result, path, sp, meta.label, meta.detail, region,
            )
        }
        is TextTransform -> {
            // 先按当前版面重新计算已有标注的高亮区间
            val existing = state.service.annotations()[block.id]
            if (existing != null) {
                val type = existing.type
                // Only annotations that are not already text3 and not excluded are laid out again
                // and rewritten as text3.
                if (type != "text3" && !AnnotationTypes.isExcluded(type)) {
                    val spans = ArrayList<HighlightSpan>()
                    for (item in existing.items) {
                        val baseSize = transform.baseSize
                        val layout = ListMaps.layoutItem(item, type, transform, zoom)
                        val span = if (layout != null) {
                            val points = layout.points
                            val fitted = LineFitter.fit(points, transform.spacing, baseSize, transform.tolerance)
                            if (fitted != null) {
                                val size = points.size
                                HighlightSpan(
                                    item.id,
                                    (layout.size / maxOf(baseSize, 1.0f) * 100.0f).toDouble(),
                                    ListMaps.zipWithBreaks(
                                        fitted,
                                        listOf(0.0f) + CollectionHelpers.repeated(size, item.xStart),
                                        listOf(0.5f) + CollectionHelpers.repeated(size, item.yStart),
                                    ),
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // Items whose layout or line fit fails are dropped, and updateSpans still
                        // runs even if no span survives.
                        if (span != null) spans.add(span)
                    }
                    state.service.updateSpans(block.id, "text3", (transform.width / zoom).toDouble(), spans)
                }
            }
            val unpacked = ArrayList<PackedOffset>(offsets.size).apply {
                for (i in offsets) add(PackedOffset(i.position.packed))
            }
            // If the new points cannot be fitted to lines, the function returns without creating
            // an annotation or refreshing.
            val result = LineFitter.fit(unpacked, transform.spacing, transform.baseSize, transform.tolerance)
            if (result == null) return
            val svc = state.service
            val sp = (transform.width / zoom).toDouble()
            // Both break lists get a leading entry before zipping with the fitted points: 0.0 for
            // x and 0.5 for y.
            val combined = ListMaps.zipWithBreaks(result, listOf(0.0f) + xBreaks, listOf(0.5f) + yBreaks)
            val relativeSize = (scale / maxOf(transform.baseSize, 1.0f) * 100.0f).toDouble()
            svc.enableSimilarPassages(
                block.id, meta.key, "text3", sp, state.sessionKey, combined, path, relativeSize,
                meta.label, meta.detail, null,
            )
        }
    }
    if (created != null) {
        state.dispatch(AnnotationsAdded(listOf(created), block))
        InstallDays.instance.record(FirstUseEvent.FIRST_INK)
        val counter = state.service.usageCounter
        if (counter != null) {
            // The counter object itself is the lock, so concurrent extractions do not lose
            // increments.
            synchronized(counter) {
                counter.count++
            }
        }
    }
    state.refresh()
}
