// Stand-in for androidx.compose.ui.graphics.Paint under a made-up name: a real Paint that hands
// every call on to the wrapped one, with its colour also set from a packed colour.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

/** A paint; [paint] is the real one. */
class PaintWrapper(@JvmField val paint: Paint) : Paint by paint {
    /** Sets the colour from its packed value. */
    fun setColor(color: Long) {
        paint.color = Color(color.toULong())
    }
}
