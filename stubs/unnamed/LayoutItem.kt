package unnamed

/** A layout node as a depth-sorted set holds it. */
interface LayoutItem {
    fun isAttached(): Boolean

    /** How deep the node stands in its tree; the root is 0. */
    val depth: Int
}
