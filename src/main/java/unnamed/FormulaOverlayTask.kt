package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads the formula of an overlay: from the store when it was read before, else from the backend,
 * then shows it at [anchor]. A failure is shown as the overlay's error, unless another overlay
 * has replaced this one meanwhile.
 */
class FormulaOverlayTask(
        private val bounds: PdfRegionRect,
        private val state: SearchBarState,
        private val overlay: FormulaOverlay,
        private val backend: ClickCallback,
        private val request: FormulaRequest,
        private val anchor: PdfRegionRect,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val latex = try {
            overlay.store.find(request) ?: readLatex().also { overlay.store.put(request, it) }
        } catch (e: Exception) {
            if (state.overlayState.value === overlay) {
                state.overlayError.value = e.message ?: e.javaClass.simpleName
            }
            return
        }
        overlay.anchor.value = if (anchor.isEmpty) bounds else anchor
        overlay.latex.value = latex
    }

    /** Calls the backend, a suspend function of the request, for the formula's LaTeX. */
    private suspend fun readLatex(): String {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> backend.invoke(request, continuation) }
        return result as? String ?: throw IllegalStateException("the formula backend gave no LaTeX")
    }
}
