package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** Sorts a failed reference-server request by which retries it allows. */
object RetryClassifier {
    /** How a failure may be retried; the caller decides by method and attempt. */
    enum class Decision {
        /** Never reached the server: retry any method. */
        DIRECT,
        /** The host name did not resolve: retry once. */
        CLOUD_FALLBACK,
        /** Timed out after the server may have seen it: retry idempotent methods. */
        IDEMPOTENT,
        /** Broke off after the server may have seen it: retry idempotent methods once. */
        IDEMPOTENT_ONCE,
        /** TLS failures and interruptions: do not retry. */
        FAIL,
    }

    /** The decision for [e]; [sent] says the request reached a connection (see [RetryTag]). */
    fun classify(e: IOException, sent: Boolean): Decision = when {
        e is SSLException -> Decision.FAIL
        e is InterruptedIOException && e !is SocketTimeoutException -> Decision.FAIL
        e is UnknownHostException -> Decision.CLOUD_FALLBACK
        !sent -> Decision.DIRECT
        e is SocketTimeoutException -> Decision.IDEMPOTENT
        else -> Decision.IDEMPOTENT_ONCE
    }

    /** Whether sending [method] twice has the same effect as sending it once. */
    fun isIdempotent(method: String): Boolean =
        method == "GET" || method == "HEAD" || method == "PUT" || method == "DELETE" || method == "OPTIONS"
}
