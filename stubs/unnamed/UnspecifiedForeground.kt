// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle.Unspecified under a made-up name:
// the foreground of a span style that names neither a brush nor a colour.
package unnamed

import androidx.compose.ui.graphics.Color

/** No foreground. */
object UnspecifiedForeground : ForegroundStyle(null, Float.NaN, Color.Unspecified.value.toLong())
