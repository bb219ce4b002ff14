package unnamed

/**
 * How one ink document compares with another, as the core's inkSameContent tells it: whether
 * both hold the same ink, whether the other holds everything of the first, and whether the first
 * only changes what the other has, adding nothing to it.
 */
data class InkComparison(
    val same: Boolean,
    val covered: Boolean,
    val updateOnly: Boolean,
)
