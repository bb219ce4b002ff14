package unnamed

import android.os.CancellationSignal

/**
 * Cancels [signal] when the coroutine it belongs to is cancelled; handed to invokeOnCancellation.
 * [kind] is the variant number the caller passes (2: a web snapshot's print).
 */
class SignalCanceller(
    val kind: Int,
    private val signal: CancellationSignal,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }
}
