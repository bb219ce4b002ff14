package unnamed

/** One-shot requests for the next opening of a document, each set for one document path. */
enum class PendingOpenFlag {
    /** Turn ink back on, as it was when the document was last left. */
    RESTORE_INK,
    /** Ink is used on this document for the first time. */
    FIRST_TIME_INK;

    /** The path the request is set for, or null when none is set. */
    @Volatile
    var path: String? = null

    /** Whether the request was set for [path]; a request is taken once and then cleared. */
    @Synchronized
    fun consume(path: String?): Boolean {
        val matched = path != null && this.path == path
        if (matched) this.path = null
        return matched
    }
}
