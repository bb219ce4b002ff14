/*
 * Moves the panel to its default target when enabled. The Alt variant hides it only when disabled.
 */
package unnamed

suspend fun ToggleCoroutine(flow: SlidingPanelState, enabled: Boolean) {
    when {
        enabled -> flow.moveTo(PanelTarget.Default)
        else -> Unit
    }
}

suspend fun ToggleCoroutineAlt(flow: SlidingPanelState, enabled: Boolean): Any? {
    return when {
        enabled -> null
        else -> flow.hide()
    }
}
