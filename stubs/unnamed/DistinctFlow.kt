// Stands in for kotlinx.coroutines' distinctUntilChanged flow (DistinctFlowImpl, not public) under
// a made-up name: the flow that owns a distinct collector, seen through its public type.
package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow that drops values equal to the one before. */
typealias DistinctFlow = Flow<Any?>
