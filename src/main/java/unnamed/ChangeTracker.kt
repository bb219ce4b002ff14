package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Announces the committed writes of a [LibraryDocument]. A write schedules a refresh through
 * [refresher] once its outermost transaction has ended; the next write first waits in [sync] for
 * the refreshes still running.
 */
class ChangeTracker(scope: CoroutineScope) {
    private val running = AtomicInteger()

    /** Counts a scheduled refresh as running. */
    val refreshStart: () -> Unit = { running.incrementAndGet() }

    /** Counts a refresh as finished. */
    val refreshEnd: () -> Unit = { running.decrementAndGet() }

    val refresher = ChangeRefresher(scope)

    /** Waits until every refresh scheduled so far has finished. */
    suspend fun sync() {
        if (running.get() > 0) refresher.lastRefresh?.join()
    }
}

/** Publishes a new [version] of the data for each refresh, off the writer's coroutine. */
class ChangeRefresher(private val scope: CoroutineScope) {
    private val current = MutableStateFlow(0L)

    /** Grows by one after each committed write; observers collect it to reload. */
    val version: StateFlow<Long> = current

    /** The refresh scheduled last, while it runs. */
    @Volatile
    var lastRefresh: Job? = null
        private set

    fun refreshAsync(onStart: () -> Unit, onEnd: () -> Unit) {
        onStart()
        lastRefresh = scope.launch {
            try {
                current.update { it + 1 }
            } finally {
                onEnd()
            }
        }
    }
}
