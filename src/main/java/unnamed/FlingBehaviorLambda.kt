package unnamed

import kotlin.jvm.internal.Ref

/** Runs the owner's fling behavior with [velocity] and stores the remaining velocity in [result]. */
class FlingBehaviorLambda(
    private val owner: FlingLogic,
    private val result: Ref.FloatRef,
    private val velocity: Float,
) : suspend (ScrollDriver, DragOrigin) -> Unit {

    override suspend fun invoke(scope: ScrollDriver, origin: DragOrigin) {
        val flingScope = FlingScrollScope(owner, scope, 0)
        val flingBehavior = owner.resolvedFlingBehavior
        // performFling returns the velocity left unconsumed, which the caller reads from result
        // afterwards.
        result.element = with(flingBehavior) { flingScope.performFling(velocity) }
    }
}
