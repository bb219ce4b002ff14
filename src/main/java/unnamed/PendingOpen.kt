package unnamed

/** Work waiting in [FileCache.pending] for the document at [path] to open. */
class PendingOpen(@JvmField val path: String, @JvmField val apply: (AnnotationController) -> Unit)
