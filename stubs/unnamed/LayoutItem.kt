package unnamed

/** A layout node as a depth-sorted set and the hit-test walkers hold it. */
interface LayoutItem {
    fun isAttached(): Boolean

    /** How deep the node stands in its tree; the root is 0. */
    val depth: Int

    /** The node's own semantics configuration, null without semantics. */
    fun semanticsConfig(): androidx.compose.ui.semantics.SemanticsConfiguration?

    /** The node's coordinators, for hit tests. */
    val layers: NodeLayers
}
