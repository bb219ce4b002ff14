// Stand-ins for the names FlowStage gives library types: the flow collector it passes values
// to (kotlinx-coroutines FlowCollector), androidx.window's layout info and folding feature with
// its state and orientation, and datastore-core's internal DataStoreImpl read states (internal,
// so not reachable from here).
package unnamed

import android.graphics.Rect
import androidx.window.layout.FoldingFeature
import kotlinx.coroutines.flow.FlowCollector

interface ValueSink : FlowCollector<Any?>

typealias WindowLayout = androidx.window.layout.WindowLayoutInfo
typealias FoldFeature = FoldingFeature
typealias Posture = FoldingFeature.State
typealias Orientation = FoldingFeature.Orientation

val FoldingFeature.Orientation.Companion.WIDE get() = FoldingFeature.Orientation.HORIZONTAL
val FoldingFeature.Orientation.Companion.TALL get() = FoldingFeature.Orientation.VERTICAL
val WindowLayout.features get() = displayFeatures
val FoldingFeature.posture get() = state

/** SEPARATOR for a feature that separates while flat (a hinge), HINGE for a fold. */
val FoldingFeature.kind
    get() = if (isSeparating && state == FoldingFeature.State.FLAT) FeatureKind.SEPARATOR else FeatureKind.HINGE

/** A copy of the feature's bounds. */
fun Rect.toRect() = Rect(this)

/** A DataStore read state. */
sealed class StoreState
object InitialState : StoreState()
class DataState(val value: Any?) : StoreState()
class ErrorState(val error: Throwable) : StoreState()
class ClosedState(val error: Throwable) : StoreState()
