package unnamed

import android.net.Uri
import android.print.WebSnapshotPrinting
import android.webkit.WebView
import com.bradania.mendeley.MendeleyApplication
import com.bradania.mendeley.websnapshot.WebSnapshotPdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.coroutines.resume

/** Turns a bundle, a saved web page, into the PDF that the reader opens. */
class BundleConverter private constructor() {
    /**
     * Renders [saved], a saved web page, to [target]: the page is secured (SuspendTask 27), laid
     * out in an off-screen WebView (BackgroundTask2 2), printed to A4 (WebViewLoader) and the
     * checked PDF moved onto [target]. A page that can't be rendered throws WebSnapshotPdf.Failed.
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
            withContext(Dispatchers.Main) { webView.destroy() }
        }
        withContext(Dispatchers.IO) { moveRendered(rendered, title, target) }
    }

    /**
     * Repeats BackgroundTaskCoroutine kind 11 until that file builds: checks that [rendered] is a
     * PDF, repairs its font maps and sets its title (both failures ignored) and moves it onto
     * [target]. Its SnapshotLimits check is left out, as nothing builds a SnapshotLimits.
     */
    private fun moveRendered(rendered: File, title: String, target: File) {
        if (!rendered.isFile || rendered.length() == 0L || !PdfUtils.isPdfFile(rendered)) {
            throw WebSnapshotPdf.Failed(SnapshotErrorSource.EMPTY)
        }
        runCatching { PdfFontRepair.repairXref(rendered) }
        runCatching { PdfMetadata.apply(rendered, title) }
        target.absoluteFile.parentFile?.mkdirs()
        Files.move(rendered.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    companion object {
        /** The converter the app uses. */
        @JvmField
        val shared = BundleConverter()
    }
}
