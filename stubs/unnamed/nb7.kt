// Stand-in for androidx.compose.animation.AnimatedVisibilityKt under its minified name: c is
// AnimatedVisibility(visible, modifier, enter, exit, label, content).
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Animated appearance and disappearance. */
object nb7 {
    /** Shows [content] (a composable lambda of the AnimatedVisibilityScope) while [visible]. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun c(visible: Boolean, modifier: xk3, enter: xf1, exit: pi1, label: String?, content: um0, composer: cx1, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visible, UiModifier.unwrap(modifier as Modifier), enter.transition, exit.transition, label ?: "AnimatedVisibility") {
                content.invoke(this, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
