/*
 * Runs one widget action on the receiver for the given widget ids, inside the caller's coroutine
 * scope: kind 0 updates the widgets, and any other kind refreshes them.
 */
package unnamed

import android.content.Context
import com.bradania.mendeley.widget.ContinueReadingWidgetReceiver
import kotlinx.coroutines.CoroutineScope

class ContinueReadingWidgetUpdate(
    private val receiver: ContinueReadingWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val kind: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        if (kind == 0) {
            receiver.updateWidgets(scope, context, appWidgetIds)
        } else {
            receiver.refreshWidgets(scope, context, appWidgetIds)
        }
    }
}
