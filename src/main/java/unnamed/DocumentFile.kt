package unnamed

/**
 * One state of a manuscript file: where it is, its size in bytes and when it was last modified.
 * Two states are equal only when all three agree, so a changed file is loaded again.
 */
data class DocumentFile(val uri: String, val size: Long, val lastModified: Long)
