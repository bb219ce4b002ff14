/*
 * Turns the callback-based WebSnapshotPrinting.print into a suspending call. A descriptor opened
 * on the target file is handed to the print, and the coroutine stays suspended until PrintCallback
 * resumes it with an outcome. A CancellationSignal links coroutine cancellation to the running
 * print, and the descriptor is closed after the outcome arrives or the wait fails.
 */
package unnamed

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.WebSnapshotPrinting
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

/**
 * Prints the content of [webView] as an A4 PDF into the file that
 * [printRequest] carries, under the job name it carries. Cancelling the
 * coroutine cancels the print; the file descriptor is always closed.
 */
class WebViewPdfPrintJob(
    private val printRequest: PrintRequest,
    private val webView: WebView,
) : suspend (CoroutineScope) -> WebSnapshotPrinting.Outcome {
    /**
     * invoke delegates to run, so the job can be passed wherever a suspend block over a
     * CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope): WebSnapshotPrinting.Outcome = run()

    suspend fun run(): WebSnapshotPrinting.Outcome {
        // These modes create the file if it is missing and truncate existing content, so an
        // earlier PDF at that path is overwritten.
        val pfd = ParcelFileDescriptor.open(
            printRequest.target as File,
            ParcelFileDescriptor.MODE_READ_WRITE or
                ParcelFileDescriptor.MODE_CREATE or
                ParcelFileDescriptor.MODE_TRUNCATE
        )
        try {
            val cancellationSignal =
                CancellationSignal()
            val outcome =
                suspendCancellableCoroutine<WebSnapshotPrinting.Outcome> {
                        // The cancellation handler is registered before print starts, so a cancel
                        // at any point during the wait reaches the signal.
                        continuation ->
                    continuation.invokeOnCancellation(
                        SignalCanceller(2, cancellationSignal)
                    )
                    val printAdapter =
                        webView.createPrintDocumentAdapter(printRequest.options as String)
                    val mediaSize =
                        PrintAttributes.MediaSize.ISO_A4
                    // PrintAttributes.Margins takes values in mils; the same value is used on all
                    // four sides.
                    val margin = 394
                    val attrs =
                        PrintAttributes.Builder()
                            .setMediaSize(
                                mediaSize
                            )
                            .setResolution(
                                PrintAttributes
                                    .Resolution(
                                        "folio",
                                        "pdf",
                                        300,
                                        300
                                    )
                            )
                            .setMinMargins(
                                PrintAttributes
                                    .Margins(
                                        margin,
                                        margin,
                                        margin,
                                        margin
                                    )
                            )
                            .setColorMode(
                                PrintAttributes
                                    .COLOR_MODE_COLOR
                            )
                            .build()
                    // One range covering page indices 0 through 999, both ends included.
                    val allPages =
                        arrayOf(
                            PageRange(
                                0,
                                999
                            )
                        )
                    WebSnapshotPrinting.print(
                        printAdapter,
                        attrs,
                        allPages,
                        pfd,
                        cancellationSignal,
                        PrintCallback(
                            continuation
                        )
                    )
                }
            // The finally block closes the descriptor before the outcome reaches the caller.
            return outcome
        } finally {
            // runCatching swallows a close failure, so it cannot replace the outcome or an
            // exception already thrown.
            runCatching {
                pfd.close()
            }
        }
    }
}
