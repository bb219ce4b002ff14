// Stand-ins for the library names of ThreadUtil.kt: the body of glance's globalSnapshotMonitor with
// runtime's Snapshot.registerGlobalWriteObserver and sendApplyNotifications inlined. The observer
// list (SnapshotHandlers, "Handlers" in that file) hands each observer on to the served runtime's
// Snapshot, and the apply step is the served sendApplyNotifications. ThreadFactoryHolder is the body
// of the file's composable-lambda value (unidentified; it shows nothing).
package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.Channel

/** The global write observers and the global snapshot, runtime's own state here handed on to Snapshot. */
object SnapshotHandlers {
    @JvmField val lock = Any()
    private val handles = HashMap<SnapshotWriteObserver, ObserverHandle>()

    /** The registered observers; an added one is registered with the served Snapshot, a removed one unregistered. */
    var registered: List<SnapshotWriteObserver> = emptyList()
        set(value) {
            (value - field.toSet()).forEach { handles[it] = Snapshot.registerGlobalWriteObserver(it) }
            (field - value.toSet()).forEach { handles.remove(it)?.dispose() }
            field = value
        }

    /** The global snapshot. */
    val current get() = this

    /** What tells whether the global snapshot holds unapplied changes. */
    val handler: SnapshotHandlers? get() = this

    /** Always asks for an apply: the served sendApplyNotifications applies only pending changes. */
    fun shouldRetry() = true

    /** Applies the global snapshot's changes and notifies the apply observers. */
    fun refresh() = Snapshot.sendApplyNotifications()
}

/** A global write observer: on a write, queues one notification unless one is already queued. */
class SnapshotWriteObserver(private val busy: AtomicBoolean, private val channel: Channel<Unit>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any) -> Unit {
    override fun invoke(state: Any) {
        if (busy.compareAndSet(false, true)) channel.trySend(Unit)
    }
}

/** Unregisters [observer] and applies what is pending. */
class DisposableHandle2(@Suppress("UNUSED_PARAMETER") kind: Int, private val observer: SnapshotWriteObserver) : DisposableHandle {
    override fun dispose() {
        synchronized(SnapshotHandlers.lock) { SnapshotHandlers.registered = SnapshotHandlers.registered - observer }
        SnapshotHandlers.refresh()
    }
}

/** The body of ThreadUtil.kt's composable-lambda value; it shows nothing. */
class ThreadFactoryHolder(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {}
}
