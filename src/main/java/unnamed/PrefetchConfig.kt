package unnamed

/** How neighbours are prefetched: [policy] is the number of items prefetched on each side of the current one. */
object PrefetchConfig {
    val policy: Int = 1
}
