package unnamed

/** The purchase made in this session: when it happened, until the first-paper offer is checked. */
class FirstPaperSession {
    /** The time of the session's purchase in milliseconds, or null when there was none. */
    @JvmField var lastPurchaseMillis: Long? = null
}
