package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The themes sheet of the reader: the context and scope its work runs in, and the callbacks told
 * when a theme is opened, when a step fails and when the sheet closes.
 */
class SearchState(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val onOpen: (String) -> Unit,
    @JvmField val onError: (Throwable) -> Unit,
    @JvmField val onClose: () -> Unit
)
