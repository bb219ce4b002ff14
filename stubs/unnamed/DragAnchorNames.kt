// Stand-ins for the library names of DragAnchorUtils.kt: foundation's anchored-drag pieces
// (AnchoredDraggableState as AnchoredState, its anchors, drag scope, specs and the drag-finished
// signal) handed on to the served foundation 1.7.5 and animation-core, and material icons'
// ImageVector builder names handed on to the IconBuilder stand-ins.
@file:OptIn(ExperimentalFoundationApi::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateToWithDecay
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.vector.PathNode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

typealias FloatAnimSpec = AnimationSpec<Float>
typealias DragOffsetScope = AnchoredDragScope
typealias AnchorMapper = DraggableAnchors<Any?>
typealias DragPriority = MutatePriority
typealias LogSink = BoxHost
typealias SolidBrush = FillBrush

/** The default snap spec: a default spring (the bits of mask mark defaulted arguments). */
class SpecProvider(@Suppress("UNUSED_PARAMETER") mask: Int) : AnimationSpec<Float> by SpringSpec()

/** The default float decay: exponential decay with default friction. */
class AndroidConfiguration(@Suppress("UNUSED_PARAMETER") mask: Int) : FloatDecayAnimationSpec by FloatExponentialDecaySpec()

/** A float decay spec: a served one, or one made from a FloatDecayAnimationSpec. */
class MotionPathSource(spec: DecayAnimationSpec<Float>) : DecayAnimationSpec<Float> by spec {
    /** Where a value comes to rest from a velocity under this spec. */
    @JvmField val path = PathSegment(spec)
    constructor(spec: FloatDecayAnimationSpec) : this(spec.generateDecayAnimationSpec<Float>())
}

/** The default specs, the file's own. */
object AnimationDefaults {
    val snapSpec: FloatAnimSpec get() = initialSpec
    val decaySpec: MotionPathSource get() = decayFallback
}

/** A float that lambdas write. */
class FloatHolder {
    @JvmField var value = 0f
}

/** animation-core's animate. */
object AnimationUtils {
    suspend fun animateTo(from: Float, to: Float, velocity: Float, spec: FloatAnimSpec, block: (Float, Float) -> Unit) =
        animate(from, to, velocity, spec, block)
}

/** Drags [scope] along an animation, keeping the last value in [last]. */
class SnapLambda(private val scope: DragOffsetScope, private val last: FloatHolder, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        last.value = value
    }
}

/**
 * Settles [state] at a target from [velocity] by the served animateToWithDecay (with the state's
 * own specs, those of served foundation), leaving the unused velocity in [remaining].
 */
class DecayLambda(
    private val state: AnchoredState, private val velocity: Float, @Suppress("UNUSED_PARAMETER") snapSpec: FloatAnimSpec,
    private val remaining: FloatHolder, @Suppress("UNUSED_PARAMETER") decaySpec: MotionPathSource,
) {
    suspend fun run(target: Any?) {
        remaining.value = velocity - state.served.animateToWithDecay(target, velocity)
    }
}

/** The offset, NaN until the anchors are set. */
val AnchoredState.offset get() = derivedStateOf { state.offset }
private val AnchoredState.served get() = state as AnchoredDraggableState<Any?>
val AnchoredState.snapAnimationSpec get() = served.snapAnimationSpec
val AnchoredState.decayAnimationSpec get() = MotionPathSource(served.decayAnimationSpec)

/** Whether the state has its own specs; served states always do. */
fun AnchoredState.hasSpecs() = true

/** Runs [block] towards [value]; the served drag it hands on to takes the default priority. */
suspend fun AnchoredState.mutate(value: Any?, @Suppress("UNUSED_PARAMETER") priority: DragPriority, block: DecayLambda) = block.run(value)

fun AnchorMapper.nearestAnchor(offset: Float) = closestAnchor(offset)
fun AnchorMapper.directionalAnchor(offset: Float, forward: Boolean) = closestAnchor(offset, forward)

/** Cancels a running drag when a newer one starts or when it ends. */
class AnchoredDragFinishedSignal : CancellationException("Anchored drag finished")

/** Runs [block] on each new value of [inputs], cancelling the previous run; ends the scope after a run finishes. */
@Suppress("UNUSED_PARAMETER")
fun DragBlock(inputs: Function0<*>, block: Function2<*, *, *>, kind: Int): suspend CoroutineScope.() -> Unit = {
    val scope = this
    var previous: Job? = null
    snapshotFlow { inputs() }.collect { latest ->
        previous?.apply { cancel(AnchoredDragFinishedSignal()); join() }
        previous = launch(start = CoroutineStart.UNDISPATCHED) {
            (block as suspend (Any?) -> Unit)(latest)
            scope.cancel(AnchoredDragFinishedSignal())
        }
    }
}

/** ImageVector.Builder with no tint. */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean,
) : IconBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, 0L, 3, autoMirror, 0) {
    fun addPath(nodes: List<PathNode>, fillType: Int, fill: SolidBrush) = addPath(this, nodes, fillType, fill, 0)
}

/** Path starts. */
object VectorPaths {
    fun startAt(x: Float, y: Float) = ComposeShortcuts.startPath(x, y)
}
