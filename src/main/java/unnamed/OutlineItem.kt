package unnamed

/** One bookmark of a document outline, flattened: its title, target page and nesting depth. */
data class OutlineItem(
    @JvmField val title: String,
    @JvmField val pageIndex: Int,
    @JvmField val depth: Int,
)
