/*
 * Turns one pointer's drag into at most one page swipe. handle waits for the first press, then
 * follows that pointer through each event batch, summing its movement, feeding its range to a
 * velocity tracker and consuming its samples until it lifts or leaves the batch.
 * computeSwipeDirection judges from those totals whether the motion is a horizontal swipe and
 * which way.
 */
package unnamed

import kotlin.math.abs

/**
 * Detects horizontal swipe gestures and dispatches the resulting page direction.
 */
internal class SwipeGestureHandler(
    private val controller: PageHost,
    private val config: SwipeConfig,
    private val thresholds: SwipeThresholds,
    private val onSwipe: PageState?,
) {
    suspend fun handle(scope: PointerInputScope) {
        val firstDown = PointerAwaiter.await(scope, requireUnconsumed = false)
        var pointerCount = config.pointerCount
        // Zoom state is read once at the start, so zooming during the gesture does not change
        // whether it may dispatch.
        var zoomBlocked = controller.state().zoom?.isZoomedIn == true
        val tail = SwipeVelocityTracker(6)
        tail.lease.setRange(firstDown.rangeStart, firstDown.rangeEnd)
        var totalDx = 0f
        var totalDy = 0f
        var handled = false

        while (true) {
            val batch = scope.awaitBatch(EventPass.Main)
            // Keeps the highest count seen, so an extra pointer at any moment blocks dispatch for
            // the rest of the gesture.
            pointerCount = maxOf(pointerCount, config.pointerCount)
            val tracked = batch.samples.firstOrNull { it.pointerId == firstDown.pointerId }
            if (tracked == null || !tracked.isDown) break

            val delta = InputMath.deltaOf(tracked, outermostRequiresUnconsumed = false)
            totalDx += delta.x
            totalDy += delta.y
            tail.lease.setRange(tracked.rangeStart, tracked.rangeEnd)
            tracked.consume()

            // Tracking and consuming continue after dispatch, which keeps dispatch to once per
            // gesture.
            if (handled || zoomBlocked) continue
            val velocity = tail.calculateVelocity(
                velocityOf(Float.MAX_VALUE, Float.MAX_VALUE),
            )
            val direction = computeSwipeDirection(totalDx, totalDy, velocity, pointerCount)
            if (direction != null) {
                controller.dispatchSwipe(direction, onSwipe, GestureKind.SWIPE)
                handled = true
            }
        }
    }

    private fun computeSwipeDirection(
        totalDx: Float,
        totalDy: Float,
        velocity: PackedVector,
        pointerCount: Int,
    ): Int? {
        if (pointerCount > 1) return null
        val horizontalDominance = thresholds.horizontalDominance
        // With minDistance 50 and dominance 2, totalDx -80 and totalDy 30 pass, since 80 exceeds
        // 60.
        val byDistance =
            abs(totalDx) > thresholds.minDistance &&
                abs(totalDx) > abs(totalDy) * horizontalDominance
        val byFling =
            abs(velocity.x) > thresholds.minFlingVelocity &&
                abs(velocity.x) > abs(velocity.y) * horizontalDominance &&
                abs(totalDx) > thresholds.minFlingDistance
        if (!byDistance && !byFling) return null
        // Negative totalDx gives 1 and positive gives -1; zero also gives -1.
        return if (totalDx < 0f) 1 else -1
    }
}
