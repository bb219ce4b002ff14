// Stand-ins under made-up names for a later animation's enter/exit graphics-layer pieces that its
// layer block and transform-origin lambda read: the layer states (MutableStateMap, ObservableState,
// served State), the transform origin (LayerOrigin, OriginHint), the transitions' scale origins
// (PrimaryAnchor, SecondaryAnchor, AnchorPlacement), the transition's override values and last values
// (LayerOverrides, LayerTransitionState), a velocity tracker (SampleTracker, the served
// VelocityTracker1D) and monotonic time with durations kept in nanoseconds (MonotonicTicks,
// SaturatingTime, DurationOps).
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** A state that a layer block reads. */
interface MutableStateMap : State<Any?>

/** An animated value of the layer (alpha, scale or origin). */
interface ObservableState : MutableStateMap

/** A boxed TransformOrigin: packed holds pivot x and y as float bits (x high, y low). */
class LayerOrigin(@JvmField val packed: Long) {
    companion object {
        /** TransformOrigin.Center. */
        @JvmField val DEFAULT = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A scale's transform origin, packed as LayerOrigin's. */
class OriginHint(@JvmField val packedOrigin: Long)

/** A transition's scale placement; originHint is null without a scale. */
class AnchorPlacement(@JvmField val originHint: OriginHint?)

/** An enter transition's placement data. */
class PrimaryAnchor(@JvmField val placement: AnchorPlacement)

/** An exit transition's placement data. */
class SecondaryAnchor(@JvmField val placement: AnchorPlacement)

/** Values that override the animated ones while their flags are set. */
class LayerOverrides {
    @JvmField val storage: MutableState2 = StateFactory.create(false)
    @JvmField val callbacks = mg4(1f)
    @JvmField val removals: MutableState2 = StateFactory.create(false)
    @JvmField val config = mg4(1f)
    @JvmField val queue: MutableState2 = StateFactory.create(false)
    @JvmField val lock: MutableState2 = StateFactory.create(LayerOrigin(LayerOrigin.DEFAULT))
}

/** An enter/exit transition's layer state: its overrides and the values last applied. */
class LayerTransitionState(@JvmField val overrides: LayerOverrides) {
    var isActive = false
    @JvmField var lastAlpha = 1f
    @JvmField var lastScale = 1f
    @JvmField var lastOrigin = LayerOrigin.DEFAULT
    @JvmField var scaleTracker: SampleTracker? = null
    @JvmField var startTime = MonotonicTicks.read()
}

/** Tracks a value's velocity from timed samples. */
class SampleTracker(differential: Boolean) {
    private val tracker = VelocityTracker1D(differential)
    fun addSample(value: Float, timeMillis: Long) = tracker.addDataPoint(timeMillis, value)
}

object MonotonicTicks {
    /** A monotonic time reading in nanoseconds. */
    @JvmStatic fun read() = System.nanoTime()
}

object SaturatingTime {
    /** The infinite duration of [reading]'s sign. */
    @JvmStatic fun infinityOfSign(reading: Long) = if (reading < 0) -Long.MAX_VALUE else Long.MAX_VALUE

    /** The duration from [start] to [now]. */
    @JvmStatic fun originsDiff(now: Long, start: Long) = now - start
}

object DurationOps {
    @JvmStatic fun negate(duration: Long) = -duration

    /** The whole milliseconds of [duration]. */
    @JvmStatic fun wholeMillis(duration: Long) = duration / 1_000_000L
}
