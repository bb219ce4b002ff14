package unnamed

/** Where to go, as asked for: a location, the positions in it (the first one counts) and an id. */
class TargetSpec(
    @JvmField val id: String?,
    @JvmField val location: String,
    @JvmField val positions: List<TargetPosition>,
)

/** One position in a target's location, by index. */
class TargetPosition(@JvmField val index: Int)

/** How a resolved target is to be opened. */
interface TargetMode

/** A target ready to open: normalized location, a non-negative index, the spec's id and the mode. */
data class ResolvedTarget(
    @JvmField val location: String,
    @JvmField val index: Int,
    @JvmField val id: String?,
    @JvmField val mode: TargetMode?,
)
