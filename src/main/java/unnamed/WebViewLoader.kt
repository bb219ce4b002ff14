/*
 * Runs WebViewPdfPrintJob, built from callback and webView, as a coroutine on the main dispatcher.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebViewLoader(
    host: WebPageRenderer,
    webView: WebView,
    callback: PrintRequest
) = withContext(Dispatchers.Main, WebViewPdfPrintJob(callback, webView))
