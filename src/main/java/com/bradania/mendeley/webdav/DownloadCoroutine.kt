package com.bradania.mendeley.webdav

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.Request as p7a
import unnamed.HttpClient as qw3
import unnamed.HttpResponse as vk5
import unnamed.HttpCall as we5
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends [request] on [httpClient] and hands the response with its status code to [handler].
 * Transport failures, while sending or while the handler reads the body, surface through
 * [WebDavClient.networkError].
 */
internal class DownloadCoroutine(
    private val owner: WebDavClient,
    private val httpClient: qw3,
    private val request: p7a,
    private val handler: (vk5, Int) -> Any?,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val response = try {
            suspendCoroutineUninterceptedOrReturn<vk5> { WebDavClient.await(we5(httpClient, request, false), it) }
        } catch (refused: `WebDavClient$Refused`) {
            // Unwraps a refusal and rethrows its tls exception rather than the wrapper itself.
            throw refused.tls
        } catch (error: IOException) {
            throw owner.networkError(request, error)
        }
        // Closes the response when the caller is cancelled while the body is still being read.
        val watchdog = scope.launch {
            try {
                awaitCancellation()
            } finally {
                response.close()
            }
        }
        return try {
            // use closes the response on every exit, including when the handler throws.
            response.use {
                // Every redirect status is reported as 300.
                handler(it, if (it.code in WebDavClient.redirectCodes) 300 else it.code)
            }
        } catch (local: `WebDavClient$Local`) {
            // Handler-local errors are unwrapped here so they are not classified as network errors
            // below.
            throw local.cause
        } catch (failure: IOException) {
            // A failure while reading the body is classified like one while sending, unless
            // the caller was cancelled.
            scope.coroutineContext.ensureActive()
            throw owner.networkError(request, failure)
        } finally {
            // The watchdog never finishes on its own; left running, the scope that launched it
            // would wait on it indefinitely.
            watchdog.cancel()
        }
    }
}
