package unnamed

/** Purchase times kept for analytics, in a store set up at start; [clock] gives the time stored. */
object PurchaseHistory {
    @JvmStatic
    var store: MutableMap<String, Long>? = null

    @JvmStatic
    fun clock(): Long = System.currentTimeMillis()
}
