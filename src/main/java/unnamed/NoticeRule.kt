package unnamed

/**
 * When a family app's notice may show: once the tally stored under counterKey has reached
 * threshold (a threshold of 0 or less never fires on its own).
 */
data class NoticeRule(
    @JvmField val counterKey: String,
    @JvmField val threshold: Int,
)
