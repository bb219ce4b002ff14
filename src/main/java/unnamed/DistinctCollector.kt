package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 forwards a value only when it differs from the previous one kept in [ref];
 * mode 1 forwards every value and stores a failure of [downstream] in [ref] before rethrowing it.
 */
class DistinctCollector : FlowCollector<Any?> {
    val mode: Int
    val ref: Ref.ObjectRef<Any?>
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, ref: Ref.ObjectRef<Any?>) {
        mode = 1
        this.downstream = downstream
        this.ref = ref
    }

    constructor(flow: DistinctFlow, ref: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        mode = 0
        this.ref = ref
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = ref.element
                // The sentinel makes the first value always pass. Later values pass only if
                // unequal by equals, and each passed value becomes the new previous.
                if (previous === FlowSentinels.NO_VALUE || previous != value) {
                    ref.element = value
                    downstream.emit(value)
                }
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // The failure is recorded so the owner can tell a downstream exception from
                    // its own before it propagates.
                    ref.element = e
                    throw e
                }
            }
        }
    }
}
