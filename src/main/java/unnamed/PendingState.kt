package unnamed

/**
 * Whether this process already sent Library.empty_shown. The event is sent once, and only while
 * an event sink is installed; lock on this object to test and set [shown].
 */
object PendingState {
    @JvmField
    var shown: Boolean = false

    /** True while an event sink takes analytics events. */
    @JvmStatic
    fun isEnabled(): Boolean = EventSink.sink != null
}
