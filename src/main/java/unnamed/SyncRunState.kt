package unnamed

/** The failed pushes of one DocumentSync2 run. */
class SyncRunState {
    private val errors = ArrayList<Exception>()

    /** Records one failed push. */
    fun fail(error: Exception) {
        errors.add(error)
    }

    /** How many pushes failed. */
    val errored: Int get() = errors.size

    /** Whether a failure left local changes unpushed. */
    val droppedChanges: Boolean get() = errors.isNotEmpty()

    val isComplete: Boolean get() = errors.isEmpty()

    /** The first failure, or null. */
    val error: Exception? get() = errors.firstOrNull()

    /** A run only gets a result once its pull went through; a failed fetch or merge throws out of it. */
    val pulled: Boolean get() = true
}
