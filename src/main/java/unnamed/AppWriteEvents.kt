package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Writes the app makes to the stored library outside the library screen. [writes] grows by one
 * after each such write; the library screen collects it and reloads.
 */
object AppWriteEvents {
    val writes = MutableStateFlow(0L)
}

/** The write version a [WriteCollector] saw last; null before the first. */
class CollectorState {
    var version: Long? = null
}

/** A reload the library screen runs after a write of the app. */
class RefreshAction(
    val kind: Int,
    private val refresh: suspend () -> Unit,
) {
    suspend fun run() = refresh()
}

/**
 * Runs [onWrite] for each new write version. The first version it sees is the one current when
 * collection began, which the screen's data already reflects, so it runs nothing for it.
 */
class WriteCollector(
    private val state: CollectorState,
    private val onWrite: RefreshAction,
    val kind: Int,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val last = state.version
        state.version = value
        if (last != null && last != value) onWrite.run()
    }
}
