package unnamed

/** The Mendeley client's state shared with the reader. */
object MendeleyClient {
    /** Path of a document whose labels changed before it was opened, or null; read under this object's lock. */
    var pendingPath: String? = null
}
