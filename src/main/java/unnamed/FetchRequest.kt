package unnamed

/** A GET request for a metadata lookup: the [url] and the extra [headers] to send. */
data class FetchRequest(val url: String, val headers: Map<String, String>)

/** The answer to a [FetchRequest]: the HTTP [status] and the whole [body]. */
class FetchResponse(val status: Int, val body: ByteArray)
