package unnamed

import kotlinx.coroutines.launch

class PendingWorkRunner : BaseHolder(), Listener {
    lateinit var state: StateRef
    var pendingWork: NullListener? = null

    override fun onEvent(source: InputEvent, action: Action, time: Long) {
        if (action == Action.Main) {
            if (source.code == 4) {
                scope().launch {
                    start()
                }
            } else if (source.code == 5) {
                scope().launch {
                    finish()
                }
            }
        }
    }

    /**
     * A repeated start before finish does nothing, so at most one countdown is pending. The
     * countdown is recorded before run suspends, so a start that comes meanwhile sees it.
     */
    suspend fun start() {
        if (pendingWork == null) {
            val countdown = NullListener()
            pendingWork = countdown
            state.run(countdown)
        }
    }

    suspend fun finish() {
        val pendingWork2 = pendingWork
        if (pendingWork2 != null) {
            state.run(ReadingWrapper(pendingWork2))
            pendingWork = null
        }
    }

    /**
     * Non-suspending variant for lifecycle callbacks. pendingWork is cleared whatever tryRun does
     * with the wrapper.
     */
    fun flush() {
        val pendingWork2 = pendingWork
        if (pendingWork2 != null) {
            state.tryRun(ReadingWrapper(pendingWork2))
            pendingWork = null
        }
    }

    override fun onCleared() {
        flush()
    }

    override fun onResumed() {
        flush()
    }
}
