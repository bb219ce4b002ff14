package unnamed

/** Names one translation patch: the page it lies on and its place among that page's patches. */
data class PatchId(val page: Int, val index: Int)
