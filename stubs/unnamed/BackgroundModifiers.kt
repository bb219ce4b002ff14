// Stand-in for Compose's Modifier.background(color, shape) (androidx.compose.foundation
// .BackgroundKt) under a made-up name; colours travel as the packed Long value of a Color.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Background modifiers. */
object BackgroundModifiers {
    /** modifier.background(color, shape): fills the element's shape with the packed colour. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): UiModifier =
        UiModifier.wrap(UiModifier.unwrap(modifier).background(Color(color.toULong()), shape))
}
