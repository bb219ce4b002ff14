package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The commands of the WebDAV browser screen that its actions run. */
object BrowserCommands {
    /**
     * Opens [folder] in [browser], from a crumb, a folder entry or a retry: the failure line
     * ([failure]) is cleared, a file action still running in [pending] is cancelled and cleared,
     * and the listing loads in [scope].
     */
    @JvmStatic
    fun open(
        scope: CoroutineScope2,
        failure: MutableStateBox<Any?>,
        pending: MutableStateBox<Any?>,
        browser: WebDavBrowser,
        folder: WebDavUrl,
    ) {
        failure.setValue(null)
        (pending.value as? Job)?.cancel()
        pending.setValue(null)
        scope.launch { browser.navigateTo(folder) }
    }
}
