package unnamed

/** A log handle of the task variants, told apart by kind. */
class KindLogger(@JvmField val kind: Int)
