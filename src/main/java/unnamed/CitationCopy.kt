package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/** The texts shown when a citation is copied. */
class CopyCitationMessages(
    /** Shown while the document's citation key is still being saved. */
    @JvmField val savingKey: String,
    /** A BibTeX entry was copied under a key that is not saved yet. */
    @JvmField val bibtexCopied: String,
    /** A BibTeX entry was copied under the saved key. */
    @JvmField val bibtexCopiedWithKey: String,
    /** The confirmation for a copied citation key, given the copied text. */
    @JvmField val keyCopied: (String) -> String,
)

/** A copied citation: the text put on the clipboard and the confirmation to show. */
class CopiedCitation(@JvmField val text: String, @JvmField val message: String)

/**
 * Whether a document's citation key is saved, read from what is cached on this device. Kind 0:
 * the document has a key of its own (set for it or in its metadata), so a copy does not name a
 * generated one. Kind 1: the key set for the document is the one its synced metadata carries, so
 * nothing is waiting for upload.
 */
class CitationKeyCheck(
    private val document: CachedDocument,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val setKey = document.citationKey?.trim().orEmpty()
        val syncedKey = DocumentJson.toJson(document)?.optString("citation_key")?.trim().orEmpty()
        return when (kind) {
            0 -> setKey.isNotEmpty() || syncedKey.isNotEmpty()
            else -> setKey.isEmpty() || setKey == syncedKey
        }
    }
}

/** Waits for a document's citation key to reach the reference server. */
object CitationKeySync {
    private const val POLL_MS = 500L

    /**
     * True once the server's copy of document carries the key set for it, polling every 500 ms;
     * false when timeoutMs passes first. A document with no key set is saved at once.
     */
    @JvmStatic
    suspend fun awaitUpload(document: CachedDocument, timeoutMs: Long, store: AccountStore): Boolean {
        val key = document.citationKey?.trim().orEmpty()
        if (key.isEmpty()) {
            return true
        }
        return withTimeoutOrNull(timeoutMs) {
            while (true) {
                val remote = runCatching { store.getBibliography(document.id).optString("citation_key").trim() }
                    .getOrDefault("")
                if (remote == key) {
                    return@withTimeoutOrNull true
                }
                delay(POLL_MS)
            }
            @Suppress("UNREACHABLE_CODE")
            false
        } ?: false
    }
}
