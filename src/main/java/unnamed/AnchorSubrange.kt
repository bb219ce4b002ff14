package unnamed

/** The inclusive character [range] of a single element that an anchor covers. */
class AnchorSubrange(@JvmField val range: IntRange)
