package unnamed

/** A timer whose [runner] moves its position in time. */
class Timer(@JvmField val runner: TimeRunner)
