/*
 * Handles one pointer gesture on a page, from the first press until that pointer lifts or a second
 * pointer presses. It first decides whether the gesture draws ink or erases. Drawing publishes a
 * fresh StrokeState preview on the view model after every move and, on a normal lift, launches
 * saveInkStroke with the collected points, relative times and pressures. Erasing calls eraseAt at
 * each live position and builds a flat x, y polygon of the path. On lift that polygon is tested
 * against text and area annotations, the permitted hits are removed, and one undo entry is pushed
 * that also carries the view model's pending ink erase.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Zoom scales the pen width and is forwarded to eraseAt and saveInkStroke; getAnnotations is read
 * only once, after an erase gesture ends.
 */
@OptIn(ExperimentalComposeUiApi::class)
suspend fun AwaitPointerEventScope.strokeSyncCoroutine(
    strokeViewModel: StrokeViewModel,
    getCanvasTransform: () -> Transform?,
    zoom: Float,
    pageContainer: PageContainer,
    containerWidth: Float,
    getAnnotations: ManagedList<() -> List<MarkupAnnotation>>,
) {
    // requireUnconsumed = false lets the gesture start even when another handler already consumed
    // the down event.
    val sample = awaitFirstDown(requireUnconsumed = false)
    val isPen = sample.type == PointerType.Stylus || sample.type == PointerType.Eraser
    // The stylus button toggles erasing only for stylus or eraser pointers with the secondary
    // button held and the setting on TOGGLE_ERASER.
    val isButton = isPen &&
        currentEvent.buttons.isSecondaryPressed &&
        AppSettings.stylusButton.value == StylusButton.TOGGLE_ERASER

    // Eraser tip, stylus button or eraser tool; fingers only erase when not in stylus-only mode
    val isErasing = sample.type == PointerType.Eraser || isButton ||
        (strokeViewModel.isEraserSelected() && (isPen || !AppSettings.stylusOnlyInk()))
    // Erasing takes precedence, and a finger draws only when the view model allows finger ink.
    val isDrawing = !isErasing &&
        strokeViewModel.inkEnabled.value &&
        (isPen || strokeViewModel.allowsFingerInk())
    // Returning before consume leaves the down event for other gesture handlers, as does the
    // null-transform return below.
    if (!isDrawing && !isErasing) return

    val transform = getCanvasTransform() ?: return
    sample.consume()
    val first = PointRecord(sample.position, sample.uptimeMillis, sample.pressure)
    val points = arrayListOf(first)

    // Color and width are captured once, so setting changes during the stroke do not alter its
    // preview.
    val strokeColor = Color(AppSettings.strokeColor.value).toArgb()
    val adjustedWidth = AppSettings.penWidth.floatValue * zoom

    var path: FloatPath? = null
    if (isErasing) {
        path = FloatPath(3)
        path.add(sample.position.x, sample.position.y)
    }

    if (isErasing) {
        strokeViewModel.eraseAt(pageContainer, transform, sample.position, containerWidth, zoom)
    } else {
        strokeViewModel.strokePreview.value = StrokeState(
            pageId = pageContainer.id,
            offsets = points.map { it.position },
            strokeColor = strokeColor,
            strokeWidth = adjustedWidth,
        )
    }

    // Set only when a second pointer presses; losing the tracked pointer ends the loop as a normal
    // lift.
    var cancelled = false
    while (true) {
        val batch = awaitPointerEvent(PointerEventPass.Main)
        // A second pressed pointer turns the gesture into something else
        if (batch.changes.count { it.pressed } >= 2) {
            cancelled = true
            break
        }
        val match = batch.changes.firstOrNull { it.id == sample.id } ?: break
        val packed = match.position

        if (isErasing) {
            if (path != null) {
                // Historical samples go in before the current position so the eraser polygon
                // follows motion between frames, while eraseAt is still called only at the current
                // position.
                for (coalescedUnpacked in match.historical) {
                    path.add(coalescedUnpacked.position.x, coalescedUnpacked.position.y)
                }
                path.add(packed.x, packed.y)
            }
            strokeViewModel.eraseAt(pageContainer, transform, match.position, containerWidth, zoom)
        } else {
            // Drawing keeps only the current sample of each event, not its historical ones.
            points.add(PointRecord(packed, match.uptimeMillis, match.pressure))
            strokeViewModel.strokePreview.value = StrokeState(
                pageId = pageContainer.id,
                offsets = points.map { it.position },
                strokeColor = strokeColor,
                strokeWidth = adjustedWidth,
            )
        }
        match.consume()
        // The release event is recorded before the loop exits, so the lift position is part of the
        // stroke or polygon.
        if (!match.pressed) break
    }

    if (isErasing) {
        var erasedIds: Collection<String> = emptyList()
        if (!cancelled && path != null) {
            // Copying to path.size drops unused capacity from the backing array.
            val polygon = path.data.copyOf(path.size)
            val annotations = getAnnotations.value()
            // Uses the latest transform, falling back to the one captured when the gesture began.
            val currentTransform = getCanvasTransform() ?: transform
            // At least one x, y pair is needed for a bounding box.
            if (polygon.size >= 2 && annotations.isNotEmpty()) {
                // Bounding box of the eraser path, stored as x, y pairs
                var minX = Float.POSITIVE_INFINITY
                var maxX = Float.NEGATIVE_INFINITY
                var maxY = Float.NEGATIVE_INFINITY
                var index = 0
                var minY = Float.POSITIVE_INFINITY
                while (index + 1 < polygon.size) {
                    minX = min(minX, polygon[index])
                    maxX = max(maxX, polygon[index])
                    minY = min(minY, polygon[index + 1])
                    maxY = max(maxY, polygon[index + 1])
                    index += 2
                }

                // Insertion order keeps hits in annotation order and skips repeated ids.
                val hitIds = LinkedHashSet<String>()
                for (annotation in annotations) {
                    if (annotation.id in hitIds) continue
                    // Rectangles as left, top, right, bottom
                    val rects: Collection<FloatArray> = when (annotation) {
                        is TextMarkup -> {
                            val layout = (currentTransform as? TextTransform)?.layout
                            if (layout == null) {
                                emptyList()
                            } else {
                                val range = annotation.range
                                if (range.isEmpty()) {
                                    emptyList()
                                } else {
                                    // rangeEnd is exclusive: range 3..7 gives 3 and 8.
                                    val rangeStart = range.first
                                    val rangeEnd = range.last + 1
                                    val lineRects = ArrayList<FloatArray>()
                                    for (line in layout.lines) {
                                        val lineEnd = line.start + line.length
                                        // A line starting at 5 with length 4 has lineEnd 9; range
                                        // 3..7 gives from 5 and to 8, so left is xs[0] and right
                                        // is xs[3].
                                        val from = max(rangeStart, line.start)
                                        val to = min(rangeEnd, lineEnd)
                                        if (to > from) {
                                            val xs = line.xOffsets
                                            val left = xs[from - line.start]
                                            // When the range reaches the line end, xs[length] is
                                            // used if it lies past the last glyph's start;
                                            // otherwise the width is estimated.
                                            val right = if (to == lineEnd) {
                                                if (line.length == 0) {
                                                    xs[0]
                                                } else {
                                                    val last = xs[line.length - 1]
                                                    val end = xs[line.length]
                                                    if (end > last) {
                                                        end
                                                    } else {
                                                        // Estimate the width of the last glyph from the average advance
                                                        val advance = if (line.length > 1) {
                                                            (last - xs[0]) / (line.length - 1)
                                                        } else {
                                                            0f
                                                        }
                                                        max(advance, 0f) + last
                                                    }
                                                }
                                            } else {
                                                xs[to - line.start]
                                            }
                                            // Trims 15% of the line height from top and bottom;
                                            // height 20 gives a rect from top + 3 to top + 17.
                                            val inset = 0.15f * line.height
                                            lineRects.add(
                                                floatArrayOf(
                                                    min(left, right),
                                                    line.top + inset,
                                                    max(left, right),
                                                    line.top + line.height - inset,
                                                ),
                                            )
                                        }
                                    }
                                    lineRects
                                }
                            }
                        }
                        is AreaMarkup -> {
                            // The box is in fractions of the page size: with width 200, box.x 0.1
                            // gives left 20.
                            val box = annotation.box
                            val rect = if (
                                currentTransform !is SizedTransform ||
                                currentTransform.width <= 0f ||
                                currentTransform.height <= 0f
                            ) {
                                null
                            } else {
                                val left = (box.x * currentTransform.width).toFloat()
                                val top = (box.y * currentTransform.height).toFloat()
                                floatArrayOf(
                                    left,
                                    top,
                                    (box.width * currentTransform.width).toFloat() + left,
                                    (box.height * currentTransform.height).toFloat() + top,
                                )
                            }
                            // A transform without a positive size yields no rect, so the
                            // annotation is never hit.
                            listOfNotNull(rect)
                        }
                    }
                    // The cheap bounding-box overlap runs before the polygon test, and min/max
                    // accept rects whose corners are reversed.
                    val hit = rects.any { rect ->
                        min(rect[0], rect[2]) <= maxX && max(rect[0], rect[2]) >= minX &&
                            min(rect[1], rect[3]) <= maxY && max(rect[1], rect[3]) >= minY &&
                            PolygonHitTest.intersectsRect(polygon, rect[0], rect[1], rect[2], rect[3])
                    }
                    if (hit) hitIds.add(annotation.id)
                }
                erasedIds = hitIds.toList()
            }
        }

        // The view model's erase state is reset whether or not any annotation was hit.
        strokeViewModel.eraseInProgress = false
        val inkErase = strokeViewModel.pendingInkErase
        strokeViewModel.pendingInkErase = null
        // A fresh token ties this removal to its undo entry.
        val token = Any()
        val annotationErase: AnnotationEraseEntry? = if (erasedIds.isNotEmpty()) {
            strokeViewModel.annotationHost?.let { host ->
                val controller = host.controller
                val byId = controller.annotations().associateBy { it.id }
                val locked = controller.lockedIds.toSet()
                val permissions = controller.permissions()
                // Drops repeated ids, locked ids, ids missing from the controller and annotations
                // the permissions refuse to erase.
                val removable = erasedIds.distinct().filter { id ->
                    if (id in locked) {
                        false
                    } else {
                        val annotation = byId[id]
                        annotation != null && permissions.canErase(annotation)
                    }
                }
                // An undo entry is made only when removeAnnotations reports success.
                if (controller.removeAnnotations(removable, EditSource.READING, token)) {
                    AnnotationEraseEntry(token, false)
                } else {
                    null
                }
            }
        } else {
            null
        }

        when {
            // Both kinds of erase go into one composite entry, so a single undo restores them
            // together.
            inkErase != null && annotationErase != null ->
                strokeViewModel.pushUndo(CompositeUndoEntry(listOf(inkErase, annotationErase)))
            inkErase != null -> strokeViewModel.pushUndo(inkErase)
            annotationErase != null -> strokeViewModel.pushUndo(annotationErase)
        }
    } else {
        // The preview is cleared before the cancel check, so a cancelled stroke leaves nothing on
        // screen.
        strokeViewModel.strokePreview.value = null
        if (cancelled) return

        val document = strokeViewModel.document
        // A single-point tap is never saved as ink.
        if (document.isEditable() && points.size >= 2) {
            val info = document.documents()[pageContainer.documentKey]
            if (!ReadOnlyFormats.isReadOnly(info?.format)) {
                if (FeatureAccess.isAllowed(Feature.INK)) {
                    val width = AppSettings.penWidth.floatValue * zoom
                    val colorHex = ColorFormat.format(Color(AppSettings.strokeColor.value).toArgb())
                    val startTime = points.first().uptimeMillis
                    // Seconds since the first point
                    val times = points.map { ((it.uptimeMillis - startTime) / 1000.0).toFloat() }
                    val pressures = points.map { it.pressure }
                    // Saving runs on the view model's scope, so the pointer handler returns
                    // without waiting for it.
                    strokeViewModel.coroutineScope.launch {
                        strokeViewModel.saveInkStroke(
                            pageContainer,
                            transform,
                            zoom,
                            points,
                            times,
                            pressures,
                            colorHex,
                            width,
                        )
                    }
                }
            }
        }
    }
}
