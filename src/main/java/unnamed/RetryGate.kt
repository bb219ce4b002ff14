package unnamed

/** Holds back retries that cannot succeed. */
object RetryGate {
    /**
     * True while the device has no network connection that reaches the internet; throws before
     * the application has handed over its context.
     */
    fun gate(): Boolean = ConnectivityCheck(PreferenceHolder.context!!).invoke() != true
}
