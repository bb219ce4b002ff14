// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons, internal to Kotlin, under its
// own name: the marker a suspend call returns when it suspends.
package unnamed

/** The markers of suspended calls. */
object CoroutineSingletons {
    /** The same object as kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
