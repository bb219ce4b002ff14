package unnamed

/** The start-up jobs that wait for their time. */
object StartupTasks {
    /** Runs the jobs still pending: the family catalog's refresh, fetched once its last fetch is a day old. */
    fun runPending() = StoreLauncher.lazyPrefs.refreshInBackground()
}
