package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.SnapshotHandlers as Handlers
import unnamed.SnapshotWriteObserver as Handler

val scope = ViewModelHost(ThreadFactoryHolder(6), false, 222717058)

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Registers a handler for the lifetime of the calling coroutine and, for each
 * notification it delivers, refreshes when the current handler asks for a retry.
 */
suspend fun runSerialized() {
    // Capacity one holds at most one pending notification.
    val coalescer = Channel<Unit>(1)
    val busy = AtomicBoolean(false)
    val id = Handler(busy, coalescer, 24)

    synchronized(Handlers.lock) {
        Handlers.registered = Handlers.registered + id
    }
    Handlers.refresh()
    val registration = DisposableHandle2(9, id)
    try {
        // consume cancels the channel on any exit, including cancellation.
        coalescer.consume {
            for (notification in this) {
                busy.set(false)
                // shouldRetry is read under the same lock that guards the registered handlers.
                val again = synchronized(Handlers.lock) {
                    Handlers.current.handler?.shouldRetry() ?: false
                }
                if (again) {
                    Handlers.refresh()
                }
            }
        }
    } finally {
        // Runs on normal exit and on cancellation, so the handler never outlives the coroutine.
        registration.dispose()
    }
}
