package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The items of a loaded WebDAV folder, [list] in the browser's order; a folder without entries
 * shows [content]. A tapped folder opens in the browser; a tapped PDF opens in the reader through
 * [navigator] in the open mode, while [sessionState] holds it and [connectionState] the job (a
 * failure goes to [libraryState]), and is picked or unpicked in the add mode.
 */
class hz2(
    val loaded: ListingState.Loaded,
    val list: List<*>,
    val mode: StorageRequest,
    val viewModel: WebDavBrowser,
    val accountState: yv0,
    val navigator: DocumentOpener2,
    val content: dw1,
    val sessionState: po3<Any?>,
    val libraryState: po3<Any?>,
    val connectionState: po3<Any?>,
) : pv1 {
    override fun invoke(scope: Any?): Any {
        val items = scope as LazyListScope
        if (list.isEmpty()) {
            items.item { content.invoke(ComposeScope.of(currentComposer), 0) }
        }
        items.items(list.map { it as WebDavEntry }) { entry ->
            WebDavEntryRow(
                entry,
                mode == StorageRequest.ADD,
                entry in viewModel.selection.value,
                sessionState.value === entry,
            ) { tap(entry) }
        }
        return ca7.a
    }

    private fun tap(entry: WebDavEntry) {
        val folder = HttpUrl(entry.url.url)
        when {
            entry.isDirectory -> BrowserCommands.open(
                accountState as CoroutineScope2, libraryState as MutableStateBox<Any?>,
                connectionState as MutableStateBox<Any?>, viewModel, folder,
            )
            mode == StorageRequest.ADD -> {
                val picked = viewModel.selection.value
                viewModel.selection.value = if (entry in picked) picked - entry else picked + entry
            }
            else -> {
                (connectionState.value as? Job)?.cancel()
                libraryState.value = null
                sessionState.value = entry
                connectionState.value = accountState.launch {
                    try {
                        val result = navigator.openDocument(RemoteFile(entry.name, folder, entry.etag, entry.lastModified, entry.contentLength))
                        if (result is OpenFailed) libraryState.value = result.failure
                    } finally {
                        if (sessionState.value === entry) sessionState.value = null
                    }
                }
            }
        }
    }
}
