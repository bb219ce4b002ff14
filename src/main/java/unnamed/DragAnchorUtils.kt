/*
 * Groups helpers for anchored dragging, a cached vector icon, epoch-instant text conversion and a
 * pixel scan that finds a horizontal colour band. Anchored settling flows from runAnimation, which
 * picks the state's own specs when hasSpecs() is true or the AnimationDefaults ones otherwise,
 * into runDecayAnimation, which runs a DecayLambda inside dragState.mutate and returns start minus
 * whatever the lambda leaves in a shared holder. computeTargetAnchor decides which anchor a
 * release heads for, and snapToAnchor animates from the current offset to an anchor's position.
 * dominantColorRange builds a colour histogram over a rectangle, widens its column range across
 * neighbouring matching columns and maps the result back through the sampler's mapper.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:JvmName("DragAnchorUtils")

package unnamed

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope

/**
 * Holds the icon built by buildDragIndicator so later calls reuse it; null until the first build.
 */
public var dragIndicatorIcon: LogSink? = null

public val initialSpec = SpecProvider(6)

public val decayFallback = MotionPathSource(AndroidConfiguration(19))

public suspend fun snapToAnchor(
    dragState: AnchoredState,
    velocity: Float,
    dragScope: DragOffsetScope,
    anchors: AnchorMapper,
    value: Any?,
    snapSpec: FloatAnimSpec
) {
    val targetValue = anchors.positionOf(value)
    // Mutable holder handed to SnapLambda together with dragScope, so the lambda works on the
    // running value rather than a copy.
    val lastValue = FloatHolder()
    // A NaN offset is treated as 0 so the animation has a finite start.
    lastValue.value = if (dragState.offset.value.isNaN()) 0f else dragState.offset.value
    // A NaN target, or a current offset already equal to the target, leaves nothing to animate.
    if (!targetValue.isNaN() && lastValue.value != targetValue) {
        AnimationUtils.animateTo(lastValue.value, targetValue, velocity, snapSpec,
            SnapLambda(dragScope, lastValue, 2)
        )
    }
}

public suspend fun runDecayAnimation(
    dragState: AnchoredState,
    value: Any?,
    start: Float,
    snapSpec: FloatAnimSpec,
    decaySpec: MotionPathSource
): Float {
    // remaining starts at the full start value and is shared with DecayLambda, so the return is
    // the part of start consumed, e.g. start 1200 with 200 left gives 1000.
    val remaining = FloatHolder()
    remaining.value = start
    dragState.mutate(value, DragPriority.Default, DecayLambda(dragState, start, snapSpec, remaining, decaySpec))
    return start - remaining.value
}

public suspend fun runAnimation(
    dragState: AnchoredState,
    value: Any?,
    velocity: Float
): Float {
    // Both specs hinge on the same hasSpecs() check, so either both of the state's specs are used
    // or both defaults are.
    val snapSpec = if (dragState.hasSpecs()) {
        dragState.snapAnimationSpec
    } else {
        AnimationDefaults.snapSpec
    }
    val decaySpec = if (dragState.hasSpecs()) {
        dragState.decayAnimationSpec
    } else {
        AnimationDefaults.decaySpec
    }
    // velocity is passed as runDecayAnimation's start, so the result is the velocity consumed.
    return runDecayAnimation(dragState, value, velocity, snapSpec, decaySpec)
}

public fun computeTargetAnchor(
    anchors: AnchorMapper,
    offset: Float,
    velocity: Float,
    threshold: DrawFunction,
    velocityThreshold: Function0<Number>
): Any? {
    if (offset.isNaN()) {
        // A NaN offset is reported through ErrorLog and yields null instead of an anchor.
        ErrorLog.reportError("The offset provided to computeTarget must not be NaN.")
        return null
    }

    val absVel = abs(velocity)
    val hasNonZeroVelocity = absVel > 0f
    val isForwardVelocity = hasNonZeroVelocity && velocity > 0f

    if (!hasNonZeroVelocity) {
        // With zero velocity the nearest anchor wins regardless of direction.
        return anchors.nearestAnchor(offset)
    }

    // At or above the threshold, with signs ignored, the anchor in the fling direction is chosen
    // without checking distance, e.g. velocity -900 against threshold 500 picks
    // directionalAnchor(offset, false).
    if (abs(velocity) >= abs(velocityThreshold.invoke().toFloat())) {
        return anchors.directionalAnchor(offset, isForwardVelocity)
    } else {
        val prevAnchor = anchors.directionalAnchor(offset, false)
        val nextAnchor = anchors.directionalAnchor(offset, true)
        val prevPos = anchors.positionOf(prevAnchor)
        val nextPos = anchors.positionOf(nextAnchor)
        // threshold receives the distance between the neighbouring anchors and returns the
        // positional threshold, e.g. anchors at 0 and 300 with a function giving half yield 150.
        val threshDist = abs((threshold.invoke(abs(prevPos - nextPos)) as Number).toFloat())
        // Distance is measured back to the anchor behind the motion: forward moves measure from
        // prevPos, backward ones from nextPos.
        val relativeDistance = if (!isForwardVelocity) {
            nextPos - offset
        } else {
            prevPos - offset
        }
        // E.g. prev 0, next 300, threshold 150 moving forward: offset 100 is 100 away from prev,
        // below 150, so prevAnchor is kept; offset 200 is 200 away, so nextAnchor is chosen.
        val isRelativeDistanceBelowThreshold = abs(relativeDistance) < threshDist

        // Below the positional threshold the drag settles back on the anchor it started from
        return when {
            isRelativeDistanceBelowThreshold -> {
                if (isForwardVelocity) prevAnchor else nextAnchor
            }
            isForwardVelocity -> nextAnchor
            else -> prevAnchor
        }
    }
}

public fun buildDragIndicator(): LogSink {
    // Returns the cached icon when present, so the path is only built again if dragIndicatorIcon
    // is reset to null.
    val cached = dragIndicatorIcon
    if (cached != null) return cached
    val builder = ImageVectorBuilder(
        name = "Outlined.DragIndicator",
        defaultWidth = 24.0f,
        defaultHeight = 24.0f,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    )
    val fill = SolidBrush(ConfigHolder.fillColor)
    // Six closed subpaths, each a circle of radius 2 made of one cubic and three quadratic quarter
    // arcs, centred at (9,18), (9,12), (9,6), (15,6), (15,12) and (15,18) in the 24x24 viewport.
    val path = VectorPaths.startAt(11.0f, 18.0f).apply {
        curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        quadToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
        quadToRelative(0.9f, -2.0f, 2.0f, -2.0f)
        quadToRelative(2.0f, 0.9f, 2.0f, 2.0f)
        close()
        moveTo(9.0f, 10.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
        moveTo(9.0f, 4.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
        moveTo(15.0f, 8.0f)
        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        quadToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
        quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        close()
        moveTo(15.0f, 10.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
        moveTo(15.0f, 16.0f)
        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        quadToRelative(0.9f, 2.0f, 2.0f, 2.0f)
        quadToRelative(2.0f, -0.9f, 2.0f, -2.0f)
        quadToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
        close()
    }
    builder.addPath(path.nodes, 0, fill)
    val icon = builder.build()
    dragIndicatorIcon = icon
    return icon
}

public fun formatInstant(l: Long): String =
    Instant.ofEpochMilli(l).truncatedTo(ChronoUnit.SECONDS).toString()

public fun parseInstantMillis(s: String?): Long? =
    s?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

public fun currentInstantString(): String =
    Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

public suspend fun runUntilDragFinished(
    source: Function0<*>,
    block: Function2<*, *, *>
) {
    try {
        // AnchoredDragFinishedSignal is swallowed so ending through it returns normally; other
        // exceptions still propagate.
        coroutineScope(DragBlock(source, block, 1))
    } catch (_: AnchoredDragFinishedSignal) {
    }
}

public fun dominantColorRange(rect: LayoutBox, sampler: ColorSampler): CacheEntry<Number, Number>? {
    val right = rect.right
    val top = rect.top
    val left = rect.left
    val mapper = sampler.mapper
    val bounds = sampler.bounds(rect)
    val x0 = bounds[0].toInt()
    val y0 = bounds[1].toInt()
    val x1 = bounds[2].toInt()
    val y1 = bounds[3].toInt()
    // bounds is read as x0, y0, x1, y1; a box with no rows or no columns has no range to measure.
    if (!(y1 > y0 && x1 > x0)) {
        return null
    }
    val width = sampler.width
    // Spans indices y0*width to y1*width of sampler.pixels, so for a row-major buffer these are
    // full-width rows; the size check below guards a short result.
    val rowPixels = IntArrays.copyRange(y0 * width, width * y1, sampler.pixels)
    val rawPixels = sampler.pixelsIn(rect)

    // 4-bit-per-channel histogram; the average colour of the most populated cell wins
    val dominantColor = if (rawPixels.isEmpty()) 0xFFFFFF else {
        // 16 levels per channel give 4096 cells; sums keeps three running channel totals per cell.
        val counts = IntArray(4096)
        val sums = LongArray(12288)
        for (pixel in rawPixels) {
            val r = (pixel shr 16) and 0xFF
            val g = (pixel shr 8) and 0xFF
            val blue = pixel and 0xFF
            val rIdx = r shr 4
            val gIdx = g shr 4
            val bIdx = blue shr 4
            // E.g. pixel 0x3A7FC0: r 58 to 3, g 127 to 7, b 192 to 12, giving cell (3 shl 8) or (7
            // shl 4) or 12 = 892.
            val cellIdx = (rIdx shl 8) or (gIdx shl 4) or bIdx
            val count = counts[cellIdx].plus(1)
            counts[cellIdx] = count
            sums[cellIdx * 3] += r.toLong()
            sums[cellIdx * 3 + 1] += g.toLong()
            sums[cellIdx * 3 + 2] += blue.toLong()
        }
        var j = 0
        // Only a strictly larger count replaces j, so ties keep the lower cell index.
        for (k in 1 until 4096) {
            if (counts[k] > counts[j]) j = k
        }
        val max = counts[j].coerceAtLeast(1).toLong()
        (EqualityUtils.roundedQuotient(max, sums[j * 3]) shl 16) or
                (EqualityUtils.roundedQuotient(max, sums[j * 3 + 1]) shl 8) or
                EqualityUtils.roundedQuotient(max, sums[j * 3 + 2])
    }
    val rows = y1 - y0
    // Number of consecutive non-matching columns that stops a scan, e.g. scale 1.5 gives 12; it is
    // clamped to at least 1 below.
    val runLength = MathUtils.roundToInt(sampler.scale * 8f)

    // Widen the range outwards while columns still match the dominant colour
    val resolved = if (width <= 0 || rows <= 0 || rowPixels.size < width * rows) {
        CacheEntry(x0, x1)
    } else {
        val targetR = (dominantColor shr 16) and 0xFF
        val targetG = (dominantColor shr 8) and 0xFF
        val targetB = dominantColor and 0xFF
        val minRunLength = max(1, runLength)
        var scanX = max(0, x1)
        var length = 0
        var endX = width
        while (scanX < width) {
            // A matching column resets the miss run; endX lands on the first column of the run,
            // e.g. minRunLength 3 and misses at 40, 41, 42 give endX 40; reaching the edge leaves
            // endX at width.
            length = if (MathUtils.matchesAt(rows, rowPixels, width, targetR, targetG, targetB, scanX)) 0 else length + 1
            if (length >= minRunLength) {
                endX = scanX - minRunLength + 1
                break
            }
            scanX++
        }
        var backX = min(width, x0) - 1
        var missCount = 0
        var startX = 0
        while (backX >= 0) {
            // startX is the column just right of the miss run, e.g. misses at 12, 11, 10 with
            // minRunLength 3 give 13; no run leaves startX at 0.
            missCount = if (MathUtils.matchesAt(rows, rowPixels, width, targetR, targetG, targetB, backX)) 0 else missCount + 1
            if (missCount >= minRunLength) {
                startX = backX + minRunLength
                break
            }
            backX--
        }
        // minOf and maxOf keep the range from ever shrinking inside the box's own columns.
        CacheEntry(minOf(startX, x0), maxOf(endX, x1))
    }

    val rangeStart = resolved.first.toInt()
    val rangeEnd = resolved.second.toInt()
    // The mapper is sampled at the top-left and top-right corners to get how far its first
    // coordinate moves per unit of rect width.
    val leftPoint = mapper.invoke(left.toDouble(), top.toDouble()) as CacheEntry<Number, Number>
    val rightPoint = mapper.invoke(right.toDouble(), top.toDouble()) as CacheEntry<Number, Number>
    val denom = right - left
    // The width is floored at 1e-6 to avoid dividing by zero; a non-positive slope returns null.
    val mDensity = (rightPoint.first.toDouble() - leftPoint.first.toDouble()) / (if (denom.toDouble() < 1.0E-6) 1.0E-6 else denom.toDouble())
    if (mDensity <= 0.0) return null
    // Inverts the mapping linearly, e.g. left 100 mapped to 0 and right 300 mapped to 400 give
    // mDensity 2 and xOffset 100, so column 80 maps back to 140.
    val xOffset = left.toDouble() - leftPoint.first.toDouble() / mDensity
    return CacheEntry(
        (xOffset + rangeStart / mDensity).toFloat(),
        (xOffset + rangeEnd / mDensity).toFloat()
    )
}

public fun createLinearMapping(
    fromX: Double,
    fromY: Double,
    toX: Double,
    toY: Double,
    origin: CacheEntry<Number, Number>,
    alongX: CacheEntry<Number, Number>,
    alongY: CacheEntry<Number, Number>
): Function2<*, *, *> {
    val second = origin.second
    val first = origin.first
    val spanX = toX - fromX
    val spanY = toY - fromY
    // A zero span on either axis returns ConstantMapping instead of dividing by zero.
    if (spanX == 0.0 || spanY == 0.0) {
        return ConstantMapping(4)
    }
    // Each factor is a point component's change per unit span, e.g. origin (10,20), alongX (30,20)
    // and spanX 4 give x0 5 and x1 0.
    val x0 = (alongX.first.toDouble() - first.toDouble()) / spanX
    val x1 = (alongX.second.toDouble() - second.toDouble()) / spanX
    val y0 = (alongY.first.toDouble() - first.toDouble()) / spanY
    val y1 = (alongY.second.toDouble() - second.toDouble()) / spanY
    return LinearMapping(origin, x0, fromX, y0, fromY, x1, y1)
}
