package unnamed

/**
 * Per-attempt tag put on a reference-server request. The network interceptor sets [sent] once the
 * request reaches a connection, so after a failure the caller knows whether the server may have
 * seen it.
 */
class RetryTag {
    /** True once the request was handed to a connection; set on the network thread. */
    @Volatile
    var sent: Boolean = false
}
