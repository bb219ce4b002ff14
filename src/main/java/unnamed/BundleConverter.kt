package unnamed

import android.net.Uri
import android.print.WebSnapshotPrinting
import android.webkit.WebView
import com.bradania.mendeley.MendeleyApplication
import com.bradania.mendeley.websnapshot.WebSnapshotPdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume

/** Turns a bundle, a saved web page, into the PDF that the reader opens. */
class BundleConverter private constructor() {
    /**
     * Renders [saved], a saved web page, to [target]: the page is secured (SuspendTask 27), laid
     * out in an off-screen WebView (BackgroundTask2 2), printed to A4 (WebViewLoader) and the
     * checked PDF repaired, titled and moved onto [target] (BackgroundTaskCoroutine 11). A page
     * that can't be rendered throws WebSnapshotPdf.Failed.
     */
    suspend fun convert(saved: SavedSnapshot, target: File, title: String, @Suppress("UNUSED_PARAMETER") id: String) {
        val dir = saved.directory.parentFile
        val rendered = File(dir, "rendered.pdf")
        withContext(Dispatchers.IO, SuspendTask(rendered, saved.file, null, 27) as suspend CoroutineScope.() -> Unit)
        val renderer = WebPageRenderer(PreferenceHolder.context as MendeleyApplication)
        val webView = withContext(Dispatchers.Main, BackgroundTask2(renderer, saved.file, null, 2) as suspend CoroutineScope.() -> WebView)
        try {
            // The page is printed only after it has finished loading.
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    (webView.webViewClient as RenderWebClient).onLoaded = Runnable { if (continuation.isActive) continuation.resume(Unit) }
                    webView.loadUrl(Uri.fromFile(saved.file).toString())
                }
            }
            val outcome = try {
                WebViewLoader(renderer, webView, PrintRequest(rendered, title))
            } catch (e: RuntimeException) {
                WebSnapshotPrinting.Outcome.FAILED
            }
            if (outcome != WebSnapshotPrinting.Outcome.WRITTEN) {
                throw WebSnapshotPdf.Failed(SnapshotErrorSource.EMPTY)
            }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { webView.destroy() }
        }
        val limits = SnapshotLimits(MIN_RENDERED_SIZE)
        withContext(Dispatchers.IO, BackgroundTaskCoroutine(rendered, limits, target, title, null, 11) as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        /** The converter the app uses. */
        @JvmField
        val shared = BundleConverter()

        /** The least size, in bytes, of a rendered snapshot; kind 11 itself refuses an empty file. */
        const val MIN_RENDERED_SIZE = 1L
    }
}
