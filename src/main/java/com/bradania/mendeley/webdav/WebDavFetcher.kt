/*
 * Resolves remote WebDAV files to local files, reusing a cached copy when the index shows it is
 * still current. findCachedFile reads the CacheIndex snapshot under cacheKey and checks the stored
 * entry before returning its file. fetchPdf and storeFile otherwise call downloadTo, which streams
 * a GET through DownloadCoroutine into a temp file and rejects non-200 or non-PDF bodies.
 * storeFile then copies that temp file into cacheDir and writes the index entry that later
 * findCachedFile lookups compare against.
 */
package com.bradania.mendeley.webdav

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.text.Normalizer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.CachedDownload as CacheEntry
import unnamed.CacheFiles
import unnamed.CacheIndex
import unnamed.WebDavOutcome as DownloadOutcome
import unnamed.WebDavError as ErrorCategory
import com.bradania.mendeley.webdav.ErrorMapper
import unnamed.RemoteFile
import unnamed.TempFiles
import unnamed.pv1

/** Downloads WebDAV files into a local cache, keyed by a hash of the account scope and the
 * remote path. */
class WebDavFetcher(
    val client: WebDavClient,
    private val index: CacheIndex,
    private val cacheDir: File,
    private val tempDir: File,
    val callback: pv1,
) {
    /**
     * Clock for the "at" timestamp stored with each index entry.
     */
    private val now: () -> Long = { System.currentTimeMillis() }

    /** Checks the cached file for the candidate when a stored entry still matches, else a fresh
     * download into the temp dir, which is deleted once checked. */
    suspend fun fetchPdf(request: RemoteFile): File {
        findCachedFile(request)?.let { cached ->
            return withContext(Dispatchers.IO) { fileAction(cached, null, request.name) }
        }
        val cacheKey = cacheKey(request)
        val bundled = downloadTo(request, TempFiles.claim(File(tempDir, "$cacheKey.add.pdf")))
        try {
            return withContext(Dispatchers.IO) {
                fileAction(bundled, null, request.name)
            }
        } finally {
            // Runs whether fileAction returns or throws, so the temp download never outlives the
            // call.
            bundled.delete()
        }
    }

    /** The cache file for the candidate, if a stored entry still matches its ETag, or its
     * modification time and size when neither side has an ETag. */
    suspend fun findCachedFile(request: RemoteFile): File? {
        val key = cacheKey(request)
        // A key absent from the snapshot gives a null entry and so a cache miss.
        val json = index.snapshot().optJSONObject(key)
        val entry = if (json != null) {
            CacheEntry(
                json.getString("path"),
                if (json.isNull("etag")) null else json.getString("etag"),
                if (json.isNull("modified")) null else json.getLong("modified"),
                if (json.isNull("size")) null else json.getLong("size"),
                json.getString("file"),
                json.optLong("at"),
            )
        } else {
            null
        }
        if (entry != null) {
            // ETags compare without the weak prefix and the quotes.
            val storedEtag = entry.etag?.trim()?.removePrefix("W/")?.trim('"')
            val currentEtag = request.etag?.trim()?.removePrefix("W/")?.trim('"')
            // With no ETag on either side, the entry matches only if the request has a
            // modification time equal to the stored one and the sizes agree; if only one side has
            // an ETag the equality fails and the lookup misses.
            val matches = if (storedEtag == null && currentEtag == null) {
                val modified = request.modified
                modified != null && entry.modified == modified && entry.size == request.size
            } else {
                storedEtag == currentEtag
            }
            if (matches) {
                val cached = File(cacheDir, entry.file)
                return withContext(Dispatchers.IO) {
                    try {
                        fileAction(cached, request.size)
                        cached
                    } catch (nonConforming: NonConformingPdfException) {
                        // A file that fails the PDF check is removed from disk before reporting a
                        // miss.
                        cached.delete(); null
                    } catch (either: IOException) {
                        null // unreadable (evicted/corrupt) reads as a cache miss
                    }
                }
            }
        }
        return null
    }

    /** Downloads the body, moves it into the cache and records it in the index, returning the
     * cache file. */
    suspend fun storeFile(request: RemoteFile): File {
        val key = cacheKey(request)
        val tmp = downloadTo(request, TempFiles.claim(File(tempDir, "$key.pdf")))
        try {
            val file = File(cacheDir, CacheFiles.fileName(request.name, key))
            // overwrite lets a re-download replace an existing cache file with the same name.
            withContext(Dispatchers.IO) { tmp.copyTo(file, overwrite = true) }
            index.put(key, CacheEntry(
                path = request.path.encoded(),
                etag = request.etag,
                modified = request.modified,
                size = file.length(),
                file = file.name,
                at = now(),
            ))
            return file
        } finally {
            // Deleted even when the copy or the index write throws.
            tmp.delete()
        }
    }

    private suspend fun downloadTo(request: RemoteFile, destination: File): File {
        try {
            val http = WebDavClient.buildRequest(client, "GET", request.path, null, emptyMap<Any, Any>(), 12)
            val status = withContext(Dispatchers.IO) {
                // The handler writes the body into destination, and its return value becomes
                // status; DownloadCoroutine reports every redirect as 300, which then fails the
                // 200 check.
                DownloadCoroutine(client, client.slowClient, http, DownloadWriter(destination, client)).run(this)
            }
            // NotFound and NotAPdf thrown here are caught below, so they also delete the file and
            // are tracked as failures.
            if ((status as Number).toInt() != HttpURLConnection.HTTP_OK) throw WebDavError.NotFound()
            // First-bytes check only.
            if (!withContext(Dispatchers.IO) { probablyPdf(destination) }) throw NotAPdf("not_pdf")
            Analytics.INSTANCE.trackWebDavDownloaded(DownloadOutcome.OK, destination.length())
            return destination
        } catch (cancelled: CancellationException) {
            // Cancellation deletes the partial file and is rethrown without an analytics event.
            destination.delete(); throw cancelled
        } catch (failure: Exception) {
            destination.delete()
            Analytics.INSTANCE.trackWebDavDownloaded(
                when (ErrorMapper.categorizeDownload(failure).reason) {
                    ErrorCategory.UNREACHABLE, ErrorCategory.TLS,
                    ErrorCategory.CLEARTEXT -> DownloadOutcome.NETWORK
                    ErrorCategory.AUTH -> DownloadOutcome.AUTH
                    ErrorCategory.RATE_LIMITED -> DownloadOutcome.RATE_LIMITED
                    ErrorCategory.GONE -> DownloadOutcome.NOT_ON_SERVER
                    else -> DownloadOutcome.OTHER
                },
                null,
            )
            throw failure
        }
    }

    fun cacheKey(request: RemoteFile): String {
        // NFC-normalize so equivalent paths share one cache slot.
        val nfcPath = Normalizer.normalize(WebDavXml.percentDecode(request.path.encoded()), Normalizer.Form.NFC)
        // Joining the account scope id and the decoded path with a newline makes the same path
        // under another account hash differently.
        val scope = "${client.config.scopeId}\n$nfcPath"
        // Only the first 8 digest bytes are kept, each formatted as two lowercase hex digits (a
        // byte of -1 gives "ff"), so every key is 16 characters.
        return MessageDigest.getInstance("SHA-256").digest(scope.toByteArray(Charsets.UTF_8))
            .take(8).joinToString("") { byte -> "%02x".format(byte) }
    }

    override fun toString(): String = "WebDavFetcher(${client.config.provider.label})"

    internal companion object {
        /**
         * Case-insensitive match on a trailing .pdf, e.g. "Paper.PDF".
         */
        @JvmField val pdfExtension = Regex("""(?i)\.pdf$""")
    }
}
