// Stand-in for the pointer count of the pointer-input library's current event (PointerEvent.changes pressed), under a made-up name; PointerInputScope and PointerAwaiter keep it.
package unnamed

/** How many pointers were down in the last pointer event seen. */
class SwipeConfig {
    @JvmField
    var pointerCount: Int = 0
}
