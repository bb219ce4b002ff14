package unnamed

/**
 * One file of the WebDAV download cache as CacheIndex records it: the remote path, the validators
 * it was downloaded with, the cache file's name and when it was stored.
 */
data class CachedDownload(
    val path: String,
    val etag: String?,
    val modified: Long?,
    val size: Long?,
    val file: String,
    val at: Long,
)
