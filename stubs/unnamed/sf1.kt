// Stand-in for androidx.compose.animation.EnterExitTransitionKt under its minified name: d is
// fadeIn and e fadeOut with their default specs, as xf1 (EnterTransition) and pi1 (ExitTransition).
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Enter and exit transitions. */
object sf1 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun d(spec: Any?, defaults: Int): xf1 = xf1(fadeIn())

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(spec: Any?, defaults: Int): pi1 = pi1(fadeOut())
}

/** An enter transition. */
class xf1(@JvmField val transition: EnterTransition)

/** An exit transition. */
class pi1(@JvmField val transition: ExitTransition)
