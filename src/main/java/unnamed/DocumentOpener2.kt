/*
 * Opens a remote file: a cached copy is launched at once; otherwise the file is downloaded through
 * the WebDAV fetcher and then launched. The result is Opened, NotOpened or OpenFailed with a
 * categorized download error.
 */
package unnamed

import android.content.Context
import com.bradania.mendeley.webdav.ErrorMapper
import com.bradania.mendeley.webdav.WebDavFetcher
import java.io.File
import java.util.concurrent.CancellationException

class DocumentOpener2(private val webdavClient: WebDavFetcher, private val provider: ContextProvider) {

    suspend fun openDocument(request: RemoteFile): Any {
        val context = provider.context
        val cached = webdavClient.findCachedFile(request)
        if (cached != null) return finishOpen(context, cached)

        // The launcher check guards only the download path, so a cached file is launched without
        // it.
        if (!FileLauncher.canRun(FileAction.OPEN)) return NotOpened
        val downloaded = try {
            webdavClient.storeFile(request)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops rather than reporting an OpenFailed.
            throw e
        } catch (e: Exception) {
            return OpenFailed(ErrorMapper.categorizeDownload(e))
        }
        return finishOpen(context, downloaded)
    }

    private suspend fun finishOpen(context: Context, file: File): Any =
        if (FileLauncher.launch(context, file)) Opened(file) else NotOpened
}
