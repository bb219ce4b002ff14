package unnamed

import android.content.res.Resources
import com.bradania.mendeley.webdav.ErrorMapper
import com.bradania.mendeley.webdav.WebDavFetcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * The add mode's confirm: fetches each PDF of [selection] through [webDavClient] in [serverState]
 * and dismisses the screen with the fetched files, or, when a fetch fails, with the failure's
 * message (for the folder shown, on [formatter]'s server).
 */
class d17(
    val viewModel: WebDavBrowser,
    val onDismiss: pv1,
    val serverState: yv0,
    val selection: List<*>,
    val webDavClient: WebDavFetcher,
    val resources: Resources,
    val formatter: ServerUrl,
) : nv1 {
    override fun invoke(): Any {
        serverState.launch {
            val result: Any = try {
                selection.map {
                    val entry = it as WebDavEntry
                    webDavClient.fetchPdf(RemoteFile(entry.name, HttpUrl(entry.url.url), entry.etag, entry.lastModified, entry.contentLength))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                WebDavViews.g(resources, ErrorMapper.categorizeDownload(e), formatter, viewModel.currentFolder.value)
            }
            viewModel.selection.value = emptyList()
            onDismiss.invoke(result)
        }
        return ca7.a
    }
}
