package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The related-passages search of one open document: [current] holds the passage that the related
 * panel finds similar passages for, or null while the panel is closed. A search is started from a
 * selection in the PDF or in the reading view, and its task sets [current].
 */
class RelatedPassages(private val scope: CoroutineScope) {
    /** The passage searched for (a text selection), or null; clearing it closes the panel. */
    @JvmField val current: MutableState2 = StateFactory.newState(null)

    /** What the shown search was started from, or null before the first search. */
    var source: SelectionAction? = null
        private set

    /** The surface the shown search was started on, or null before the first search. */
    var surface: ReadingMode? = null
        private set

    private var job: Job? = null

    /**
     * Starts a search from [source] on [surface]: [task] runs in the document's scope and sets
     * [current]. A search still running is cancelled first. False when the document is closed.
     */
    fun runAction(source: SelectionAction, surface: ReadingMode, task: suspend (CoroutineScope) -> Any?): Boolean {
        if (!scope.isActive) return false
        job?.cancel()
        this.source = source
        this.surface = surface
        job = scope.launch { task(this) }
        return true
    }
}
