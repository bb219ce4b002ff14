package unnamed

import android.print.WebSnapshotPrinting
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the outcome of a web snapshot's print, unless it was cancelled. */
class PrintCallback(
    private val continuation: CancellableContinuation<WebSnapshotPrinting.Outcome>,
) : WebSnapshotPrinting.Callback {
    override fun onOutcome(outcome: WebSnapshotPrinting.Outcome) {
        if (continuation.isActive) continuation.resume(outcome)
    }
}
