// Stand-in for Compose's DrawScope.drawOutline under a made-up name, called from Java draw blocks
// with the wrappers of the scope, the outline and the brush.
package unnamed

import androidx.compose.ui.graphics.drawOutline

/** Draw calls of Java draw blocks. */
object DrawHelpers {
    /** Fills [outline] with [brush] in [host]'s scope. */
    @JvmStatic
    fun drawOutline(host: SessionHost, outline: DocumentLoaderTask, brush: CleanupTask) {
        host.scope.drawOutline(outline.outline, brush.brush)
    }
}
