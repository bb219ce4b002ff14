package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/**
 * A draw-behind body: kind 9 draws [drawable] over the whole area being drawn, on the native
 * canvas under the draw scope.
 */
class DrawableDrawer(@JvmField val kind: Int, @JvmField val drawable: Drawable) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        drawable.draw(scope.drawContext.canvas.nativeCanvas)
    }
}
