package unnamed

import kotlinx.coroutines.launch

/**
 * The submit of [ComposeSupport.consentDialog] (kind 1): unless one runs, launches [onSubmit] (a
 * suspend function of the typed text giving a [ConsentStatus]) in [scope], [busy] while it runs,
 * and keeps its answer in [status].
 */
class SubmitAction(
    private val scope: yv0, private val busy: po3<Any?>, private val text: po3<Any?>,
    private val onSubmit: dw1, private val status: po3<Any?>, val kind: Int,
) : nv1 {
    override fun invoke(): Any? {
        if (busy.value as Boolean) return ca7.a
        busy.value = true
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                status.value = (onSubmit as suspend (Any?) -> Any?)(text.value)
            } finally {
                busy.value = false
            }
        }
        return ca7.a
    }
}
