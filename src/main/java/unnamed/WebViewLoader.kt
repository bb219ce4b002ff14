package unnamed

import android.webkit.WebView
import kotlinx.coroutines.withContext

/**
 * WebView must only be used on the main thread.
 */
suspend fun WebViewLoader(
    host: PrintHost,
    webView: WebView,
    callback: PrintCallback
) = withContext(AppDispatchers.main, WebViewPdfPrintJob(callback, webView))
