/*
 * Connects this app to a separate LaTeX editor through files under `filesDir/family-latex`: a
 * library JSON file and one inbox JSON per key. `toLatexSource` and `parseEntry` turn a cached
 * document into the editor's source and entry. `sendToLatex` checks entitlement, prepares and
 * writes the inbox payload on the IO dispatcher, and then opens the editor. If the editor cannot
 * be launched, it removes the written payload and opens the editor's store listing.
 * `requestInboxWrite` does nothing until `appContext` has been set.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bradania.mendeley.billing.BillingManager
import java.io.File
import java.time.Instant
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LatexSendResult as SendResult

/**
 * Bridge to the separate LaTeX editor app: the shared library and inbox files and the
 * handoff that opens the editor.
 */
object LatexBridge {

    // The LaTeX editor's package.
    private const val LATEX_PACKAGE = "com.example.latex"

    @Volatile var appContext: Context? = null
    @Volatile var latexSession: LatexSession? = null

    /** The same session as [latexSession]. */
    var existingSession: LatexSession?
        get() = latexSession
        set(value) {
            latexSession = value
        }

    /** The page labels of the PDF [file]; empty when it can't be read. */
    suspend fun labelsOf(file: File): List<String> = CiteSource.loader.load(file).pageLabels
    @Volatile var inboxState: InboxState? = null

    // Process-lifetime scope for background file work.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Insertion-ordered map. It is a plain collection with no synchronization of its own.
     */
    val inboxEntries = LinkedHashMap<String, Any>()
    val sentKeys = HashSet<String>()
    /**
     * Starts as false.
     */
    val syncing = MutableStateFlow(false)

    /** Page [page] of [source] with its box, or null when it has no such page. */
    @JvmStatic
    fun locatePage(source: SnippetSource, page: Int): q94? =
        if (page in source.pages.indices && page < source.boxes.size) q94(source.pages[page], source.boxes[page]) else null

    fun libraryFile(context: Context): File =
        File(File(context.filesDir, "family-latex"), "library-mendeley.json")

    /** Builds the editor's source and entry for one cached document, or null if it has no usable key. */
    fun toLatexSource(entry: CachedDocument, position: Int): Pair<LatexSource, LatexEntry>? {
        // Personal entries are keyed by `personalKey`, and others by `id`. An empty key or one
        // containing ':' gives null before any parsing.
        val key = if (entry.isPersonal()) entry.personalKey else entry.id
        if (key.isNotEmpty() && !key.contains(':')) {
            val collection = if (entry.isPersonal()) "personal" else CollectionNames.nameOf(entry.groupId)
            val reference = parseEntry(entry)
            if (reference != null) {
                // Non-personal ids are epoch milliseconds.
                val addedMillis = if (entry.isPersonal()) null else entry.id.toLongOrNull()
                val addedAt = addedMillis?.takeIf { it > 0L }?.let { Instant.ofEpochMilli(it) }
                val options = SourceOptions(1, 1, null)
                val latexSource = LatexSource(key, collection, null, addedAt, options)
                // Only non-personal entries get a deep link. An empty `personalKey` is passed as
                // null, and `position` is passed through unchanged.
                val link = if (!entry.isPersonal()) {
                    CitationCatalog.buildOpenLink(entry.id, entry.personalKey.ifEmpty { null }, entry.groupId, position, null, null)
                } else {
                    null
                }
                val latexEntry = reference.toEntry(link, CiteStyle.DEFAULT)
                return Pair(latexSource, latexEntry)
            }
        }
        return null
    }

    fun inboxFile(context: Context, key: String): File? {
        // Only a key that fully matches `InboxKeys.PATTERN` maps to a file in the inbox folder.
        // Any other key gives null, which callers such as `sendToLatex` receive through `fileFor`.
        if (InboxKeys.PATTERN.matches(key)) {
            return File(File(File(context.filesDir, "family-latex"), "inbox"), "$key.json")
        }
        return null
    }

    fun findLatexPackage(): NoticeEntry? =
        StoreLauncher.lazyPrefs.catalogFlow.value.firstOrNull { it.id == "latex" }

    /** Parses one cached document's citation into a library record, or null if there is none. */
    fun parseEntry(kh: CachedDocument): LatexReference? {
        // Any `Throwable` from the reader, not only exceptions, turns into a null result.
        val citation = try {
            CitationReader.read(kh)
        } catch (_: Throwable) {
            return null
        }
        // A missing, empty or whitespace-only cite key gives null. Precedence for the origin is a
        // non-blank library key first, then a title-derived key, then a generated one.
        val citeKey = citation?.citeKey?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val libraryKey = citation.libraryKey
        val keyOrigin = if (libraryKey != null && !libraryKey.isBlank()) {
            KeyOrigin.LIBRARY
        } else if (citation.titleDerived) {
            KeyOrigin.TITLE
        } else {
            KeyOrigin.GENERATED
        }
        val authors = citation.authors.map { author ->
            val family = author.family
            val given = author.given
            // For example, family " Curie " with given "Marie" gives "Curie, Marie". A null or
            // blank given name leaves just "Curie".
            if (given != null && !given.isBlank()) {
                family.trim() + ", " + given.trim()
            } else {
                family.trim()
            }
        }
        return LatexReference(
            citeKey,
            authors,
            citation.year,
            ReferenceText.format(citation),
            keyOrigin,
            { citation },
            citation.volume,
            citation.issue,
        )
    }

    /**
     * Returns a bound reference to the loaded source's `cite`, or null when the load did not
     * succeed.
     */
    suspend fun readCache(file: File): ((Int) -> String)? {
        val loaded = CiteSource.loader.load(file)
        if (!loaded.isLoaded()) return null
        return loaded::cite
    }

    /** Refreshes the shared files in the background once the app context is known. */
    fun requestInboxWrite() {
        val context = appContext ?: return
        scope.launch {
            LatexPayloads.syncLibrary(context)
        }
    }

    /** Writes the citation to the editor's inbox and opens the editor. */
    suspend fun sendToLatex(
        context: Context,
        document: CachedDocument,
        citeKey: String,
        overlappingSourceKeys: List<String>,
        sourceCatalog: CiteSource,
        inNoteText: String,
    ): SendResult {
        // Order matters here. Nothing is prepared or written without entitlement. A null from
        // `prepare` or a false from `write` ends the call before any intent is sent.
        if (!BillingManager.entitlement.isEntitled()) return SendResult.FAILED
        val citeSource = withContext(Dispatchers.IO) {
            LatexPayloads.prepare(document, overlappingSourceKeys, sourceCatalog, citeKey, inNoteText)
        } ?: return SendResult.FAILED

        val fileFor: (String) -> File? = { key -> inboxFile(context, key) }
        val written = withContext(Dispatchers.IO) {
            LatexPayloads.write(fileFor, citeSource)
        }
        if (!written) return SendResult.FAILED

        // `setPackage` sends the intent only to the editor app. `FLAG_ACTIVITY_NEW_TASK` is needed
        // because `context` may not be an Activity.
        val send = Intent(Intent.ACTION_VIEW, Uri.parse("example-latex://inbox"))
            .setPackage(LATEX_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(send)
            // The send is recorded only after `startActivity` returns without throwing.
            Preferences.recordCiteAction(CiteAction.LATEX_SEND)
            return SendResult.SENT
        } catch (_: ActivityNotFoundException) {
            // Removes the payload just written, so an editor installed later does not pick up this
            // send.
            withContext(Dispatchers.IO) {
                LatexPayloads.discard(fileFor, citeSource)
            }
        }
        // Opens the store listing only when the catalog has an app with id "latex"; either way the
        // result is `NOT_INSTALLED`.
        findLatexPackage()?.let {
            StoreLauncher.openApp(context, it, Locale.getDefault())
        }
        return SendResult.NOT_INSTALLED
    }
}
