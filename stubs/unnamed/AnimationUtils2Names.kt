// Stand-ins for the library names of AnimationUtils2.java: animation-core's decay target
// (VectorizedFloatDecaySpec.getTargetValue over an AnimationVector1D, as PathSegment and
// FloatAccumulator) handed on to the served calculateTargetValue, and a slot lookup that nothing
// says more of (SlotResolver, SlotKey).
package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue

/** A float decay: where [pointAt] comes to rest. */
class PathSegment(private val spec: DecayAnimationSpec<Float>) {
    fun pointAt(value: Float, velocity: Float) = spec.calculateTargetValue(value, velocity)
}

/** A one-float animation vector. */
class FloatAccumulator(@JvmField var value: Float) {
    fun size() = 1
    operator fun set(index: Int, value: Float) {
        this.value = value
    }
}

/** A key of a slot. */
open class SlotKey

/** Values by slot key. */
class SlotResolver {
    @JvmField val slots = Slots()

    class Slots : HashMap<SlotKey, Any?>() {
        fun lookup(key: SlotKey) = get(key)
    }
}
