package unnamed

/** The paper read in this session, until the first-paper offer is checked. */
class FirstPaperSession {
    /** How long the paper closed last was read, in milliseconds, or null when none was. */
    @JvmField var lastPurchaseMillis: Long? = null

    companion object {
        /** The running app's session. */
        @JvmField val current = FirstPaperSession()
    }
}
