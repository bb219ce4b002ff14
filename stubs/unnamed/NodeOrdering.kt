package unnamed

/** Orders of layout nodes. */
object NodeOrdering {
    /** Shallower nodes first, then by identity, so distinct nodes of one depth both stay in a set. */
    @JvmField
    val BY_DEPTH: Comparator<LayoutItem> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
