/*
 * Holds several small roles behind one class whose integer kind is fixed at construction: layout
 * arrangement and scaling callbacks, a byte range reader and download handler registration. Its
 * suspend methods open a document's attachment. resolvePdf first checks a per-user sync catalog
 * kept in shared preferences, then lists attachments, downloads a PDF or converts a bundle through
 * importBundle, and records the result back in the catalog. inspect gathers page count, producer
 * and creator, outline and page boxes, turning read failures into empty values while still
 * rethrowing cancellation. The companion builds an exported reading-mode report with masked text
 * and hashed ids, validates and merges text anchors, and picks a translation language and its
 * availability.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import io.legere.pdfiumandroid.api.Meta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.math.abs

/**
 * kind is read only by toString in this class, so instances of different kinds otherwise behave
 * alike; the companion keeps ready-made instances for several kinds.
 */
class ReadingModeExporter(@JvmField val kind: Int) :
    ByteRangeReader,
    Transformer,
    HorizontalArrangement,
    VerticalArrangement,
    DensityProvider,
    ContentScaleFactor,
    HandlerInstaller {

    constructor() : this(3) {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(source: ListenerHost) : this(28) {
        CopyOnWriteArrayList<Any>()
    }

    /**
     * The third argument is a length, not an end index: copyRange(b, 2, 3) returns bytes 2, 3 and
     * 4. If i + i1 runs past the end, the result is padded with zero bytes; it throws only when i
     * is negative or beyond the array size, or when i1 is negative.
     */
    override fun copyRange(bs: ByteArray, i: Int, i1: Int): ByteArray = Arrays.copyOfRange(bs, i, i1 + i)

    /**
     * Cast only: any value that is not a ByteArray throws, and so does null.
     */
    override fun apply(o: Any?): ByteArray = o as ByteArray

    override fun density(): ScreenDensity = DefaultDensity

    override fun spacing(): Float = 0f

    /** Packed unspecified size (both axes NaN). */
    override fun intrinsicSize(): Long = 9205357640488583168L

    /** Scales both axes by the ratio of the destination width to the source width. */
    override fun scaleFactor(srcSize: Long, dstSize: Long): Long {
        // Only the high 32 bits, the width, of each packed size are read; both heights are
        // ignored. The same ratio is written into both halves, so a source 200 wide and a
        // destination 100 wide give 0.5 for width and height. A source width of 0 gives an
        // infinite or NaN factor.
        val scale = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt())
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun getLayoutDirection(): LayoutDirection = DefaultLayoutDirection

    override fun arrangeHorizontally(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // The final flag is true only for directions other than Ltr, so one placement routine
        // serves both reading directions.
        if (layoutDirection == LayoutDirection.Ltr) Placement.placeInOrder(totalSize, sizes, outPositions, false) else Placement.placeInOrder(totalSize, sizes, outPositions, true)
    }

    override fun arrangeVertically(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // Vertical placement ignores direction and always passes false, the same as the Ltr case
        // above.
        Placement.placeInOrder(totalSize, sizes, outPositions, false)
    }

    override fun register(host: HandlerHost, source: HandlerSource) {
        // The cast requires a FileDownloader; any other source throws ClassCastException before
        // anything is registered under the DOWNLOAD key.
        val downloader = source as FileDownloader
        host.handlers.register(HandlerKey.DOWNLOAD, DownloadHandlerTask(downloader, null, 3))
    }

    /** Downloads a bundled attachment into a scratch directory, converts it into [target] and always removes the scratch directory. */
    suspend fun importBundle(
        context: Context,
        entry: RemoteAttachment,
        target: File,
        title: String,
        onDownloaded: (() -> Unit)?,
        downloader: FileDownloader,
    ) {
        // The work directory is created before the try block, so if creating it fails there is
        // nothing to delete and the finally block does not run.
        val workDir = withContext(Dispatchers.IO, WorkDirTask(context, entry, null, 1))
        try {
            val archive = File(workDir, "download")
            // The attachment is fetched to a fixed file name inside the work directory, which the
            // next step reads as the archive.
            downloader.download(entry.id, archive)
            // onDownloaded fires only after both the download and the extraction succeed, and
            // before conversion into the target file.
            val bundle = withContext(Dispatchers.IO, LibraryWorkTask(archive, entry, workDir, null, 22) as suspend CoroutineScope.() -> SavedSnapshot)
            onDownloaded?.invoke()
            BundleConverter.shared.convert(bundle, target, title, entry.id)
        } finally {
            // NonCancellable lets the delete finish even when the caller was cancelled during
            // download or conversion; without it a cancellation would leave the scratch directory
            // on disk.
            withContext(NonCancellable + Dispatchers.IO, DeleteDirTask(workDir, null, 4))
        }
    }

    /** Page boxes of the first [count] pages, keyed by 1-based page number; unreadable pages are skipped. */
    suspend fun pageBounds(pdf: PdfHandle, count: Int): LinkedHashMap<Int, PageRect> {
        // Pages are inserted in index order, so the map iterates in ascending page order; a
        // missing key means that page's box could not be read.
        val bounds = LinkedHashMap<Int, PageRect>()
        for (index in 0 until count) {
            val box: RectF? = try {
                pdf.pageBox(index)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            if (box != null) {
                val left = box.left
                val bottom = box.bottom
                // PageRect gets the left/bottom corner plus width and height. Example: left 10,
                // bottom 20, right 110, top 220 gives (10, 20, 100, 200). Height is top minus
                // bottom, so it is positive only when top lies above bottom.
                bounds[index + 1] = PageRect(left, bottom, box.right - left, box.top - bottom)
            }
        }
        return bounds
    }

    suspend fun producerAndCreator(pdf: PdfHandle): Pair<String?, String?> {
        val meta: Meta? = try {
            pdf.meta()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // Empty strings become null, so callers see one absent value whether the field is missing,
        // empty, or the metadata read failed.
        val producer = meta?.producer?.takeIf { it.isNotEmpty() }
        val creator = meta?.creator?.takeIf { it.isNotEmpty() }
        return Pair(producer, creator)
    }

    suspend fun inspect(pdf: PdfHandle): PdfInspection {
        // A failed page count becomes 0, which makes pageBounds loop zero times; the inspection
        // still returns producer, creator and outline, with no page boxes.
        val pageCount = try {
            pdf.pageCount()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            0
        }
        val (producer, creator) = producerAndCreator(pdf)
        val outline = outline(pdf)
        // Boxes are read for at most 500 pages: a 1200-page file yields keys 1 to 500 while the
        // reported page count stays 1200.
        val bounds = pageBounds(pdf, Math.min(pageCount, 500))
        return PdfInspection(producer, creator, outline, bounds, pageCount)
    }

    /** Runs every queued action; the first failure is rethrown after all ran, later ones are attached as suppressed. */
    suspend fun runAll(actions: List<*>, gate: SerialGate) {
        // pending is handed to the task that runs under the gate and is iterated only after that
        // block returns, so the actions themselves run outside the gate.
        val pending = ArrayList<suspend () -> Any?>()
        gate.locked(DrainTask(actions, pending, null))
        var failure: Throwable? = null
        // Actions run in list order and a failure does not stop the loop. CancellationException is
        // caught like any other throwable here, so the remaining actions still run.
        for (action in pending) {
            try {
                action()
            } catch (e: Throwable) {
                // Example: with actions A, B and C where A and C throw, B still runs, and A's
                // exception is thrown at the end with C's attached through addSuppressed.
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        failure?.let { throw it }
    }

    fun unbind(context: Context, connection: TrackedConnection) {
        // Unbinding a connection that is not currently bound makes the platform throw; these
        // exceptions are swallowed so unbind can be called repeatedly or after a failed bind.
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // not bound
        } catch (e: IllegalStateException) {
            // not bound
        } catch (e: NoSuchElementException) {
            // not bound
        }
    }

    fun bind(context: Context, name: String, intent: Intent, connection: TrackedConnection, executor: Executor?): Boolean {
        // Only an intent with an explicit component has its package checked; an intent without one
        // goes straight to binding.
        val component = intent.component
        if (component != null) {
            val packageName = component.packageName
            "com.google.android.gms" == packageName
            try {
                // When this bit is set in the package's ApplicationInfo flags, the method logs and
                // returns false without binding. If the package is not installed the lookup throws
                // NameNotFoundException and binding is still attempted.
                if ((PackageWrappers.of(context).context.packageManager.getApplicationInfo(packageName, 0).flags and 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.")
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // unknown package: bind anyway
            }
        }
        // The executor form is used only on API 29 and later and only when an executor is given;
        // otherwise bindService runs with fixed flags.
        return if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            BindCompat.bindWithExecutor(context, intent, executor, connection)
        } else {
            context.bindService(intent, connection, 4225)
        }
    }

    /**
     * Adapts an AttachmentStore to resolvePdf: listing and downloading become tasks over the
     * store, and the store's cachedFilePath decides where each attachment id is kept on disk.
     */
    suspend fun openAttachment(
        store: AttachmentStore,
        context: Context,
        documentKey: String,
        title: String,
        displayName: String,
        onDownloaded: (() -> Unit)?,
    ): ResolvedPdf = resolvePdf(
        context, store.userId(), documentKey, title, displayName, onDownloaded,
        AttachmentListTask(store, documentKey, null, 3), AttachmentDownloadTask(store, null, 8), store::cachedFilePath,
    )

    /** Returns the cached PDF for [documentKey] when still on disk, else fetches the first PDF (or bundle) attachment and records it. */
    suspend fun resolvePdf(
        context: Context,
        userId: String,
        documentKey: String,
        title: String,
        displayName: String,
        onDownloaded: (() -> Unit)?,
        listAttachments: suspend () -> List<RemoteAttachment>,
        downloader: FileDownloader,
        cachedFilePath: (String) -> File,
    ): ResolvedPdf {
        // The catalog is a per-user preferences file. Each value must be a string that decodes
        // together with its key; a non-string or undecodable value is skipped rather than failing
        // the lookup.
        val stored = context.getSharedPreferences(UserScope.prefsName("sync_catalog", userId), 0).all
        val entries = ArrayList<CatalogEntry>()
        for ((key, value) in stored) {
            val text = value as? String
            val entry = if (text != null) CatalogStore.decode(key, text) else null
            if (entry != null) entries.add(entry)
        }
        // When several entries share documentKey, the first in the preferences map's iteration
        // order wins.
        val cached = entries.firstOrNull { it.documentKey == documentKey }
        if (cached != null) {
            val file = cachedFilePath(cached.id)
            // An entry whose file has been deleted is ignored and the attachment is fetched again.
            // The stored display name wins over the passed one when present.
            if (file.exists()) {
                return ResolvedPdf(file, cached.id, cached.revision, cached.displayName ?: displayName, cached.bundled)
            }
        }
        val attachments = listAttachments()
        // PDFs are recognised by MIME type or a case-insensitive .pdf file name. PDFs are listed
        // before bundles, so a bundle is picked only when no PDF qualifies; with neither, error
        // throws IllegalStateException.
        val pdfs = attachments.filter { it.mimeType == "application/pdf" || it.fileName?.endsWith(".pdf", ignoreCase = true) == true }
        val bundles = attachments.filter { BundleDetector.isBundle(it) }
        val attachment = (pdfs + bundles).firstOrNull() ?: error("no PDF attached")
        val target = cachedFilePath(attachment.id)
        // A bundle is converted only when its target file is missing, but its catalog entry is
        // written on every call, with an empty revision when the attachment has none and bundled
        // set to true.
        if (BundleDetector.isBundle(attachment)) {
            if (!target.exists()) {
                importBundle(context, attachment, target, title, onDownloaded, downloader)
            }
            CatalogStore(context, userId).put(
                CatalogEntry(attachment.id, documentKey, attachment.revision ?: "", title, displayName, true, 1)
            )
            return ResolvedPdf(target, attachment.id, attachment.revision, displayName, true)
        }
        if (!target.exists()) {
            // A plain PDF is downloaded straight into its cache path when absent. Its catalog
            // entry is written only when a revision is known, so without one the next call lists
            // attachments again but skips the download because the file exists.
            downloader.download(attachment.id, target)
        }
        val revision = attachment.revision
        if (revision != null) {
            CatalogStore(context, userId).put(CatalogEntry(attachment.id, documentKey, revision, title, displayName, false, null))
        }
        return ResolvedPdf(target, attachment.id, attachment.revision, displayName, false)
    }

    /** Outline entries of [pdf], or an empty list when it has none or it cannot be read. */
    suspend fun outline(pdf: PdfHandle): List<*> {
        // A null handle means the outline could not be opened, and there is nothing to close.
        val handle = OutlineReader.shared.open(pdf) ?: return emptyList<Any?>()
        try {
            // Loading runs on the Default dispatcher. Any Exception other than cancellation gives
            // an empty list, while errors that are not Exceptions propagate; the handle is closed
            // on every path, cancellation included.
            return withContext(Dispatchers.Default, OutlineLoadTask(handle, null, 11))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return emptyList<Any?>()
        } finally {
            handle.close()
        }
    }

    /**
     * Only kind 20 has its own text; every other kind uses the default object string.
     */
    override fun toString(): String = when (kind) {
        20 -> "Arrangement#Center"
        else -> super.toString()
    }

    companion object {
        @Volatile
        @JvmField
        var current: ReadingModeExporter? = null

        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmField
        var appContext: Context? = null

        /**
         * Set by reportRelatedUnavailable so that later calls return early; nothing in this class
         * resets it.
         */
        @Volatile
        @JvmField
        var relatedUnavailableReported: Boolean = false

        /**
         * Created lazily by ensureInstance.
         */
        @JvmField
        var instance: ReadingModeExporter? = null

        /**
         * Each axis uses -1 for start or top, 0 for center and 1 for end or bottom; the first
         * argument is horizontal and the second vertical, as TopEnd (1, -1) shows.
         */
        @JvmField val TopStart = BiasPoint(-1.0f, -1.0f)
        @JvmField val TopCenter = BiasPoint(0.0f, -1.0f)
        @JvmField val TopEnd = BiasPoint(1.0f, -1.0f)
        @JvmField val CenterStart = BiasPoint(-1.0f, 0.0f)
        @JvmField val Center = BiasPoint(0.0f, 0.0f)
        @JvmField val CenterEnd = BiasPoint(1.0f, 0.0f)
        @JvmField val BottomStart = BiasPoint(-1.0f, 1.0f)
        @JvmField val BottomCenter = BiasPoint(0.0f, 1.0f)
        @JvmField val BottomEnd = BiasPoint(1.0f, 1.0f)
        /**
         * Single-axis biases on the same -1 to 1 scale.
         */
        @JvmField val Top = VerticalBias(-1.0f)
        @JvmField val CenterVertically = VerticalBias(0.0f)
        @JvmField val Bottom = VerticalBias(1.0f)
        @JvmField val Start = HorizontalBias(-1.0f)
        @JvmField val CenterHorizontally = HorizontalBias(0.0f)
        @JvmField val End = HorizontalBias(1.0f)
        @JvmField val defaultCallback = IndexedCallback(9)
        @JvmField val lock = Any()
        @JvmField val KIND_5 = ReadingModeExporter(5)
        @JvmField val DefaultLayoutDirection: LayoutDirection = LayoutDirection.Ltr
        /**
         * Density whose two values are both 1, returned by density() for every instance.
         */
        @JvmField val DefaultDensity = FixedDensity(1.0f, 1.0f)
        @JvmField val KIND_6 = ReadingModeExporter(6)
        @JvmField val KIND_7 = ReadingModeExporter(7)
        @JvmField val KIND_9 = ReadingModeExporter(9)
        @JvmField val KIND_10 = ReadingModeExporter(10)
        @JvmField val KIND_12 = ReadingModeExporter(12)
        @JvmField val KIND_13 = ReadingModeExporter(13)
        @JvmField val KIND_14 = ReadingModeExporter(14)
        @JvmField val KIND_15 = ReadingModeExporter(15)

        /** Language tag chosen in settings; null when none is stored. */
        @JvmField
        var preferredLanguageSupplier: Function0<*> = LanguageSettingSupplier(8)

        /** System language tags in preference order. */
        @JvmField
        var systemLanguagesSupplier: Function0<*> = LanguageSettingSupplier(9)

        /**
         * Read as a Boolean by availability and canUseOnDevice. Its result is cast, so a
         * replacement supplier that returns anything else makes those calls throw.
         */
        @JvmField
        var onDeviceReady: Function0<*> = FlagSupplier(18)

        @JvmField val KIND_17 = ReadingModeExporter(17)
        @JvmField val KIND_18 = ReadingModeExporter(18)

        @JvmStatic
        fun labelSpan(v: String): String? {
            // The span runs from the start of the label group to the end of the number group,
            // including any text between them. The match was made on the space-normalized copy,
            // which has the same length as v, so the indices apply to v unchanged.
            val q = findLabel(v) ?: return null
            return v.substring(q.first.range.first, q.second.range.last + 1)
        }

        /** Masks letters as `X`/`x` and digits as `0`, keeping everything else. */
        @JvmStatic
        fun maskText(s: String): String {
            // Walks by code point, so a surrogate pair becomes one mask character. Uncased letters
            // such as CJK characters become lowercase x. Example: "Fig. 12b" becomes "Xxx. 00x".
            val builder = StringBuilder(s.length)
            var i = 0
            while (i < s.length) {
                val cp = s.codePointAt(i)
                i += Character.charCount(cp)
                if (Character.isAlphabetic(cp)) {
                    builder.append(if (Character.isUpperCase(cp)) 'X' else 'x')
                    continue
                }
                val type = Character.getType(cp)
                // Only number categories are masked as 0; punctuation, spaces, symbols and marks
                // pass through unchanged.
                if (type != Character.DECIMAL_DIGIT_NUMBER.toInt() && type != Character.LETTER_NUMBER.toInt() && type != Character.OTHER_NUMBER.toInt()) {
                    builder.appendCodePoint(cp)
                    continue
                }
                builder.append('0')
            }
            return builder.toString()
        }

        @JvmStatic
        fun sourceAnchor(source: String, capturedAt: Instant, extras: Map<String, Any?>?): LinkedHashMap<String, Any?> {
            // Keys go into a LinkedHashMap in a fixed order, so serialized anchors keep a stable
            // field order. page and lastPage both take the single sourcePage value, giving a
            // one-page range, and uniqueChecked is always false here.
            val anchor = LinkedHashMap<String, Any?>()
            anchor["source"] = source
            // A blockID that is not a string is left out rather than copied.
            val blockID = extras?.get("blockID") as? String
            if (blockID != null) anchor["blockID"] = blockID
            if (extras != null) {
                val page = extras["sourcePage"]
                if (page != null) {
                    anchor["page"] = page
                    anchor["lastPage"] = page
                }
            }
            anchor["uniqueChecked"] = JsonLiteral("false")
            anchor["capturedAt"] = IsoInstant.format(capturedAt)
            return anchor
        }

        @JvmStatic
        fun acceptsCaption(l: String, q: Boolean): Boolean = q || (!hasAlphanumericLabel(l) && (captionKind(l) != CaptionKind.SCHEME && !CaptionKind.excludedLabelRegex.containsMatchIn(normalizeSpaces(l))))

        /**
         * Only JsonLiteral values count as numbers: a Kotlin Double, or a String such as "3",
         * gives null, and so does literal content that is not numeric.
         */
        @JvmStatic
        fun numberOf(v: Any?): Double? = (v as? JsonLiteral)?.content?.toDoubleOrNull()

        /** First label pattern match whose label and number groups are both present. */
        @JvmStatic
        fun findLabel(v: String): Pair<MatchGroup, MatchGroup>? {
            // Patterns are tried in list order, each taking only its first match in the normalized
            // text. When that match lacks the label or the number group, the next pattern is tried
            // rather than a later match of the same pattern.
            val ov = normalizeSpaces(v)
            for (regex in CaptionKind.labelRegexes) {
                val groups = regex.find(ov, 0)?.groups ?: continue
                if (groups.size >= 3) {
                    val label = groups[1] ?: continue
                    val number = groups[2] ?: continue
                    return Pair(label, number)
                }
            }
            return null
        }

        @JvmStatic
        fun parseJsonObject(json: String): JsonMap? {
            val map = runCatching {
                // Encoding to UTF-8 and decoding again replaces unpaired surrogates before
                // scanning.
                val reader = JsonScanner(String(json.toByteArray(Charsets.UTF_8), Charsets.UTF_8))
                reader.skipWhitespace()
                val value = reader.readValue()
                reader.skipWhitespace()
                val position = reader.position
                // Anything other than whitespace after the first value is rejected, so "{}x" gives
                // null. runCatching turns every scan failure into null, and a top-level value that
                // is not an object also yields null.
                if (position != reader.length) {
                    throw IllegalArgumentException("JSON: trailing text at $position")
                }
                value as? Map<*, *>
            }.getOrNull()
            return map?.let { JsonMap(it) }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun hashId(v: String): String = "r-" + MessageDigest.getInstance("SHA-256").digest(v.toByteArray(Charsets.UTF_8)).take(6).joinToString("") { "%02x".format(it) }

        @JvmStatic
        @Throws(
            JSONException::class,
        )
        fun maskOutline(arr: JSONArray) {
            // Works in place and recurses into children arrays, so titles at every depth are
            // masked; entries that are not objects are skipped.
            for (i in 0 until arr.length()) {
                val node = arr.optJSONObject(i) ?: continue
                if (node.has("title")) node.put("title", node.getString("title").let(::maskText))
                node.optJSONArray("children")?.let(::maskOutline)
            }
        }

        @JvmStatic
        fun resolveAvailability(
            stable: TranslationEngine,
            resolved: LanguagePackState,
            preflight: Boolean,
            target: String,
            source: String,
        ): TranslationAvailability = when {
            // Order matters: equal source and target is ruled out first. For a target with an
            // on-device model, ON_DEVICE needs the stable engine to be ON_DEVICE and preflight to
            // be true; otherwise an installed or supported pack gives SYSTEM. For other targets an
            // UNKNOWN pack state also gives SYSTEM.
            LanguageSupport.isSameLanguage(target, source) -> TranslationAvailability.UNAVAILABLE
            LanguageSupport.hasOnDeviceModel(target) -> when {
                stable == TranslationEngine.ON_DEVICE && preflight -> TranslationAvailability.ON_DEVICE
                resolved == LanguagePackState.INSTALLED || resolved == LanguagePackState.SUPPORTED -> TranslationAvailability.SYSTEM
                else -> TranslationAvailability.UNAVAILABLE
            }
            resolved == LanguagePackState.INSTALLED || resolved == LanguagePackState.SUPPORTED || resolved == LanguagePackState.UNKNOWN -> TranslationAvailability.SYSTEM
            else -> TranslationAvailability.UNAVAILABLE
        }

        @JvmStatic
        fun availability(
            pair: TranslationLanguage,
            target: String,
            pre: LanguagePacks?,
        ): TranslationAvailability {
            // The pair's tag serves as the source language for both lookups, and preflight is read
            // from onDeviceReady on each call.
            val stable = EngineRegistry.engineFor(pair.tag)
            val resolved = packState(target, pair.tag, pre)
            val preflight = onDeviceReady.invoke() as Boolean
            return resolveAvailability(stable, resolved, preflight, target = target, source = pair.tag)
        }

        @JvmStatic
        fun availabilityWithDefaults(pair: TranslationLanguage, target: String = "en", pre: LanguagePacks? = LanguagePackDefaults.packs): TranslationAvailability = availability(pair, target = target, pre = pre)

        /** Replaces space separators other than the plain space (e.g. no-break space) with a plain space. */
        @JvmStatic
        fun normalizeSpaces(v: String): String = if (v.any { it != ' ' && Character.getType(it) == Character.SPACE_SEPARATOR.toInt() }) {
            // The first scan avoids building a new string when only plain spaces occur. Mapping is
            // char by char, so the length never changes, which lets match indices found on the
            // result be used on the original text.
            v.map { c -> if (Character.getType(c) == Character.SPACE_SEPARATOR.toInt()) ' ' else c }.joinToString("")
        } else {
            v
        }

        @JvmStatic
        fun packState(
            target: String,
            source: String,
            pre: LanguagePacks?,
        ): LanguagePackState = if (pre != null) LanguagePacks.stateOf(target, source) else LanguagePackState.UNSUPPORTED

        @JvmStatic
        fun canUseOnDevice(
            pair: TranslationLanguage,
            source: String,
        ): Boolean = !(onDeviceReady.invoke() as Boolean) && LanguageSupport.hasOnDeviceModel(source) && EngineRegistry.engineFor(pair.tag) == TranslationEngine.ON_DEVICE

        @JvmStatic
        fun reportRelatedUnavailable(v: RelatedState) {
            // After the first call sets the flag, every later call returns before any telemetry is
            // sent.
            if (relatedUnavailableReported) return
            relatedUnavailableReported = true
            Telemetry.event("reason", v.reason, EventLevel.INFO, "Related.unavailable", 4)
        }

        @JvmStatic
        fun writeReport(reader: File, existing: JSONObject): File {
            // Writes export/reading-mode-<fileID>.json under the given directory with two-space
            // indentation, replacing any file of that name. A missing meta object throws
            // JSONException, and a missing fileID falls back to "report".
            val exportDir = File(reader, "export")
            exportDir.mkdirs()
            val file = File(exportDir, "reading-mode-" + existing.getJSONObject("meta").optString("fileID", "report") + ".json")
            file.writeText(existing.toString(2))
            return file
        }

        /** Anchor for text the user wrote, merging the stored anchor JSON (which wins) with the given values. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun writtenAnchor(
            existing: String?,
            text: String? = null,
            blockID: String? = null,
            kind: String? = null,
            page: Int? = null,
            lastPage: Int? = null,
            capturedAt: Instant = Instant.now(),
        ): JsonMap? {
            // The stored text is parsed with the same strict scan as parseJsonObject; unparsable
            // or non-object text is treated as no stored anchor.
            val map: Map<String, Any?>? = if (existing != null) {
                runCatching {
                    val reader = JsonScanner(String(existing.toByteArray(Charsets.UTF_8), Charsets.UTF_8))
                    reader.skipWhitespace()
                    val value = reader.readValue()
                    reader.skipWhitespace()
                    val position = reader.position
                    if (position != reader.length) {
                        throw IllegalArgumentException("JSON: trailing text at $position")
                    }
                    value as? Map<String, Any?>
                }.getOrNull()
            } else {
                null
            }
            // Without a stored anchor, text or block id there is nothing to anchor; kind or page
            // alone are not enough.
            if (map == null && text == null && blockID == null) return null
            val anchor = LinkedHashMap<String, Any?>()
            anchor["source"] = "written"
            // For each field the stored value wins and the argument is only a fallback: stored
            // page 4 with argument page 7 gives page 4.
            val block = map?.get("blockID") ?: blockID
            if (block != null) anchor["blockID"] = block
            val blockKind = map?.get("kind") ?: kind
            if (blockKind != null) anchor["kind"] = blockKind
            // Integer arguments are wrapped as JsonLiteral so numberOf can read them back like
            // parsed numbers.
            val pageValue = map?.get("page") ?: page?.let { JsonLiteral(it.toString()) }
            if (pageValue != null) anchor["page"] = pageValue
            val lastPageValue = map?.get("lastPage") ?: lastPage?.let { JsonLiteral(it.toString()) }
            if (lastPageValue != null) anchor["lastPage"] = lastPageValue
            val storedText = map?.get("text") as? String
            val finalText = storedText ?: text
            if (finalText != null) {
                anchor["text"] = finalText
                // textForm is kept only when the text came from the stored anchor; newly supplied
                // text always gets lineJoin, so an old form never describes new text.
                var form = map?.get("textForm") as? String
                if (storedText == null) form = null
                anchor["textForm"] = form ?: "lineJoin"
            }
            // uniqueChecked stays true only when the stored anchor had text and a literal true;
            // the ambiguous list is copied only then, since it belongs to that earlier check.
            val unique = storedText != null && (map?.get("uniqueChecked") as? JsonLiteral)?.content == "true"
            if (unique && map != null) {
                val ambiguous = map["ambiguous"]
                if (ambiguous != null) anchor["ambiguous"] = ambiguous
            }
            anchor["uniqueChecked"] = JsonLiteral(unique.toString())
            // identity is copied only when it is a map. capturedAt is always the given time, never
            // the stored one.
            val identity = map?.get("identity") as? Map<*, *>
            if (identity != null) anchor["identity"] = identity
            anchor["capturedAt"] = IsoInstant.format(capturedAt)
            return JsonMap(anchor)
        }

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            // Synchronized on the companion, so concurrent first calls create just one instance.
            if (instance == null) instance = ReadingModeExporter(0)
        }

        /** Validates a stored anchor and copies only its known, in-range fields; null when it is unusable. */
        @JvmStatic
        fun sanitizeAnchor(prev: String?, context: Instant, ts: Map<String, Any?>): JsonMap? {
            // Only sources stale-ast and written survive. Text is dropped when there is no region
            // and its form is display; the anchor then needs text or a region, and text over 8000
            // characters rejects the whole anchor.
            val edit = ts["source"] as? String ?: return null
            val raw = ts["region"] as? List<*>
            val pre = (ts["text"] as? String).takeUnless { raw == null && ts["textForm"] == "display" }
            if (edit != "stale-ast" && edit != "written" || (pre == null && raw == null) || (pre != null && pre.length > 8000)) return null

            val field = numberOf(ts["page"])
            val u = numberOf(ts["lastPage"])
            // A present page must be a number from 1 to 100000. A present lastPage must not be
            // below page, or below 1 when page is absent, and at most 2000 past page: page 10 with
            // lastPage 2010 passes, 2011 fails. Without page there is no span limit.
            if (ts["page"] != null && (field == null || field < 1.0 || field > 100000.0)) return null
            if (ts["lastPage"] != null) {
                val first = field ?: 1.0
                if (u == null || u < first || u - (field ?: u) > 2000.0) return null
            }
            if (raw != null) {
                // A region needs exactly four finite numbers: NaN fails the abs check because
                // every comparison with NaN is false, and infinities exceed MAX_VALUE.
                if (raw.size != 4) return null
                for (c in raw) {
                    val n = numberOf(c)
                    if (n == null || !(abs(n) <= Double.MAX_VALUE)) return null
                }
            }

            // Ambiguous matches must be [start, end] pairs with 0 <= start <= end.
            val valid1 = ts["ambiguous"] as? List<*>
            // A missing list counts as valid; one bad pair invalidates the whole list, which then
            // also forces uniqueChecked to false.
            val ambiguousValid = (valid1 ?: emptyList<Any?>()).all { candidate: Any? ->
                val l = candidate as? List<*>
                val start: Double? = l?.getOrNull(0)?.let { numberOf(it) }
                val end: Double? = l?.getOrNull(1)?.let { numberOf(it) }
                l != null && l.size == 2 && start != null && end != null && start >= 0.0 && start <= end
            }
            // uniqueChecked survives only with kept text, a stored literal true and a valid
            // ambiguous list.
            val f = pre != null && (ts["uniqueChecked"] as? JsonLiteral)?.content == "true" && ambiguousValid
            // Layout fields are kept or dropped together: if any of rowWidth, rowHeight or
            // textScale is present but out of range, all three are dropped, while absent fields do
            // not block the others.
            val keepLayout = isPositiveWithin(ts, "rowWidth", 100000.0) && isPositiveWithin(ts, "rowHeight", 100000.0) && isPositiveWithin(ts, "textScale", 100.0)
            val anchor = LinkedHashMap<String, Any?>()
            anchor["source"] = edit
            // Only the listed keys are copied, in this order, so unknown stored fields never reach
            // the result; beyond the page checks above these values are copied as they are.
            for (s in listOf("estimator", "blockID", "kind", "page", "lastPage")) ts[s]?.let { anchor[s] = it }
            if (pre != null) {
                anchor["text"] = pre
                ts["textForm"]?.let { anchor["textForm"] = it }
            }
            if (f && valid1 != null) anchor["ambiguous"] = valid1
            anchor["uniqueChecked"] = JsonLiteral(f.toString())
            raw?.let { anchor["region"] = it }
            if (keepLayout) for (s in listOf("rowWidth", "rowHeight", "textScale")) ts[s]?.let { anchor[s] = it }
            anchor["capturedAt"] = IsoInstant.format(context)
            // contentSha1 is recorded only for a non-empty prev.
            if (prev != null && prev.isNotEmpty()) anchor["contentSha1"] = prev
            return JsonMap(anchor)
        }

        /** True when [key] is absent, or holds a finite number in (0, [max]]. */
        @JvmStatic
        fun isPositiveWithin(map: Map<String, Any?>, key: String, max: Double): Boolean {
            // Example: with max 100, textScale 0 or 150 fails, and the string "2" fails too
            // because numberOf reads only literals.
            val value = map[key] ?: return true
            val number = numberOf(value) ?: return false
            return abs(number) <= Double.MAX_VALUE && number > 0.0 && number <= max
        }

        /** Builds the exported report: the AST with text masked and ids hashed, plus metadata, reading blocks and the layout fingerprint. */
        @JvmStatic
        fun buildReport(astJson: String, blocks: ArrayList<ReadingBlock>, info: DocumentInfo, fingerprint: LayoutFingerprint?): JSONObject {
            // The AST is parsed with org.json and edited in place before being embedded. Its
            // fileId is replaced by the hash only when present and non-empty.
            val date = Date()
            val ast = JSONObject(astJson)
            val fileId = ast.optString("fileId").takeIf { it.isNotEmpty() }
            if (fileId != null) {
                ast.put("fileId", hashId(fileId))
            }
            val astBlocks = ast.optJSONArray("blocks")
            if (astBlocks != null) {
                for (i in 0 until astBlocks.length()) {
                    val block = astBlocks.optJSONObject(i) ?: continue
                    // A JSON null text is left as it is rather than masked.
                    if (block.has("text") && !block.isNull("text")) {
                        block.put("text", maskText(block.getString("text")))
                    }
                    val sectionPath = block.optJSONArray("sectionPath")
                    if (sectionPath != null) {
                        for (j in 0 until sectionPath.length()) {
                            // Each section path entry is masked in place at its own index.
                            val part: String? = sectionPath.optString(j, null)
                            if (part != null) {
                                sectionPath.put(j, maskText(part))
                            }
                        }
                    }
                }
            }
            // Outline titles are masked at every depth through maskOutline, and citation mention
            // labels are masked too, so both appear in the report only in masked form.
            ast.optJSONArray("outline")?.let { maskOutline(it) }
            val mentions = ast.optJSONArray("citationMentions")
            if (mentions != null) {
                for (i in 0 until mentions.length()) {
                    val mention = mentions.optJSONObject(i)
                    if (mention != null && mention.has("label")) {
                        mention.put("label", maskText(mention.getString("label")))
                    }
                }
            }
            // A new formatter per call, in the root locale and UTC, gives second-precision
            // timestamps with a literal Z suffix.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
            format.timeZone = TimeZone.getTimeZone("UTC")
            val generatedAt = format.format(date)
            val report = JSONObject().put(
                "meta",
                JSONObject().put("generatedAt", generatedAt).put("platform", info.platform).put("appVersion", "3.6.0")
                    .put("appBuild", "40").put("osVersion", Build.VERSION.RELEASE).put("deviceModel", Build.MODEL)
                    .put("fileID", hashId(info.id)).put("pdfPageCount", info.pageCount)
                    .put("astSchemaVersion", ast.optInt("schemaVersion", 0))
            ).put("ast", ast)
            val readingBlocks = JSONArray()
            for (block in blocks) {
                // putOpt skips null values, so absent text, caption or equation number leave their
                // keys out; continuesIntoNext is written only when true.
                val entry = JSONObject().put("id", block.id).put("kind", block.kind).put("sourcePage", block.sourcePage)
                    .put("sourceBlockID", block.sourceBlockID)
                    .putOpt("text", block.text?.let { maskText(it) })
                    .putOpt("captionText", block.captionText?.let { maskText(it) })
                    .putOpt("equationNumber", block.equationNumber)
                    .putOpt("continuesIntoNext", if (block.continuesIntoNext) true else null)
                readingBlocks.put(entry)
            }
            // The fingerprint is reparsed from its JSON text, and the key is omitted when there is
            // no fingerprint.
            return report.put("readingBlocks", readingBlocks)
                .putOpt("layoutFingerprint", fingerprint?.let { JSONObject(it.toJson()) })
        }

        @JvmStatic
        fun labelKey(v: String): String? {
            // Example: a label group "Fig" with number group "3" gives the key figure-3.
            val q = findLabel(v) ?: return null
            return normalizedLabel(q.first.value, q.second.value)
        }

        @JvmStatic
        fun hasAlphanumericLabel(v: String): Boolean {
            // Only group 2 of the leading-label match is tested: a value such as A1 qualifies,
            // while 12 does not.
            return CaptionKind.leadingLabelRegex.find(normalizeSpaces(v), 0)?.groups?.get(2)?.let { isLetterThenDigit(it.value) } == true
        }

        /** Storage paths and account name fragments that must not appear in an export. */
        @JvmStatic
        fun redactionTerms(context: Context): RedactionTerms {
            // A failure of the external storage call only drops that path; getExternalFilesDir may
            // return null and is filtered out with the rest.
            val external = runCatching { Environment.getExternalStorageDirectory() }.getOrNull()
            val dirs = arrayOf<File?>(
                context.filesDir,
                context.cacheDir,
                context.noBackupFilesDir,
                context.getExternalFilesDir(null),
                external,
            ).filterNotNull()
            val paths = dirs.map { it.absolutePath }
            val identities = runCatching {
                // A failure to read account identities yields no name terms instead of an error.
                UserScope.identities().flatMap { listOfNotNull(it.name, it.email) }
            }.getOrDefault(emptyList())
            val pathTerms = paths.filterNot { it.isBlank() }.distinct()
            val tokens = ArrayList<String>()
            for (identity in identities) {
                val trimmed = identity.trim()
                if (trimmed.isEmpty()) continue
                // Each identity adds itself, the part before '@' when different, and that part's
                // pieces split on space, dot, underscore and hyphen: "a.b_c@host" gives
                // "a.b_c@host", "a.b_c", "a", "b" and "c". Blanks and duplicates are removed
                // below.
                val local = trimmed.substringBefore('@')
                tokens.add(trimmed)
                if (local != trimmed) tokens.add(local)
                tokens.addAll(local.split(' ', '.', '_', '-'))
            }
            val nameTerms = tokens.map { it.trim() }.filterNot { it.isBlank() }.distinct()
            return RedactionTerms(nameTerms, pathTerms)
        }

        @JvmStatic
        fun captionKind(v: String): CaptionKind {
            // Matching is by lowercase prefix, with table prefixes in several scripts. Anything
            // not recognised as table, algorithm or scheme counts as a figure, empty text
            // included.
            val c = v.lowercase(Locale.ROOT)
            return when {
                (c.startsWith("table") || c.startsWith("tab.") || c.startsWith("表") || c.startsWith("附表") || c.startsWith("续表") || c.startsWith("續表") || c.startsWith("جدول") || c.startsWith("الجدول") || c.startsWith("טבלה")) -> CaptionKind.TABLE
                (c.startsWith("algorithm") || c.startsWith("alg.")) -> CaptionKind.ALGORITHM
                c.startsWith("scheme") -> CaptionKind.SCHEME
                else -> CaptionKind.FIGURE
            }
        }

        @JvmStatic
        fun contentEntry(scope: LocalScope): ContentEntry = scope.read(ContentLocals.current) as ContentEntry

        @JvmStatic
        fun preferredLanguage(): TranslationLanguage = matchedLanguage() ?: TranslationLanguage.defaultLanguage.value

        /** Language from settings, else the best match for the system languages (country, then script). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun matchedLanguage(): TranslationLanguage? {
            // An empty stored setting means no language and returns null without looking at system
            // languages; only a null setting falls through to them.
            val preferred = preferredLanguageSupplier.invoke() as String?
            if (preferred != null) {
                if (preferred.isNotEmpty()) return TranslationLanguages.fromTag(preferred)
                return null
            }
            val tags = systemLanguagesSupplier.invoke() as List<String>
            for (tag in tags) {
                // Underscores become hyphens so tags written like pt_BR parse as language tags.
                val locale = Locale.forLanguageTag(tag.replace('_', '-'))
                val language = locale.language
                if (language.isEmpty()) continue
                // A single candidate is returned at once. With several, a candidate listing the
                // country in its regions wins, then one whose own tag has that country, then a
                // script match, else the first. A zh tag without a script gets Hant when its
                // country is in traditionalChineseRegions.
                val candidates = TranslationLanguages.all().filter { Locale.forLanguageTag(it.tag).language == language }
                val first = candidates.firstOrNull() ?: continue
                if (candidates.size == 1) return first
                val country = locale.country.uppercase(Locale.ROOT)
                if (country.isNotEmpty()) {
                    candidates.firstOrNull { country in it.regions }?.let { return it }
                    candidates.firstOrNull { Locale.forLanguageTag(it.tag).country.uppercase(Locale.ROOT) == country }?.let { return it }
                }
                var script = locale.script
                if (script.isEmpty()) {
                    script = if (language == "zh" && country in TranslationLanguage.traditionalChineseRegions) "Hant" else ""
                }
                if (script.isNotEmpty()) {
                    return candidates.firstOrNull {
                        val candidateLocale = Locale.forLanguageTag(it.tag)
                        candidateLocale.script.isNotEmpty() && candidateLocale.script == script
                    } ?: first
                }
                // Only the first system tag whose language has a candidate decides the result;
                // later tags are not consulted.
                return first
            }
            return null
        }

        @JvmStatic
        fun translatableLanguage(): TranslationLanguage? {
            val language = matchedLanguage()
            // The matched language is returned when its availability with English as target is not
            // UNAVAILABLE, or canUseOnDevice allows it; otherwise the result is null even though a
            // language matched.
            if (language != null && (availabilityWithDefaults(language, "en") != TranslationAvailability.UNAVAILABLE || canUseOnDevice(language, "en"))) {
                return language
            }
            return null
        }

        @JvmStatic
        fun viewEntry(scope: LocalScope): ViewEntry = scope.read(ViewLocals.current) as ViewEntry

        @JvmStatic
        fun isCaptionLabel(v: String): Boolean {
            // With a full label match, the text is rejected only when both the leading and the
            // secondary patterns match; without one, the bare-label pattern decides.
            val region = normalizeSpaces(v)
            if (findLabel(region) != null) {
                return !CaptionKind.leadingLabelRegex.containsMatchIn(region) || !CaptionKind.secondaryLabelRegex.containsMatchIn(region)
            }
            return CaptionKind.bareLabelRegex.containsMatchIn(region)
        }

        @JvmStatic
        fun isLetterThenDigit(v: String): Boolean = v.firstOrNull()?.takeIf(Character::isLetter) != null && v.any { Character.isDigit(it) }

        /** Normalized key such as `figure-3` or `table-A2`: Chinese numerals become digits, other digit and dash forms become ASCII. */
        @JvmStatic
        fun normalizedLabel(type: String, v: String): String {
            // A type starting with 附 puts an A between the dash and the number.
            val c = if (type.startsWith("附")) "A" else ""
            var label = type.lowercase(Locale.ROOT)
            // One leading character from labelPrefixChars is dropped, when more characters follow,
            // before the type is classified.
            if (label.length > 1 && label[0] in CaptionKind.labelPrefixChars) label = label.substring(1)
            // Unrecognised types default to table here, whereas captionKind defaults to figure.
            val prefix = (if (label.startsWith("fig") || label in CaptionKind.figureAbbreviations) CaptionKind.FIGURE
            else if (label.startsWith("alg")) CaptionKind.ALGORITHM
            else if (label.startsWith("scheme")) CaptionKind.SCHEME
            else CaptionKind.TABLE).name.lowercase(Locale.ROOT)
            // With 十 first, tens is 1, so 十 alone gives 10; with one numeral before it, that
            // numeral is the tens digit, and a numeral after it adds units. Longer strings, or 十
            // further in, fall to the digit path below.
            val index = v.indexOf('十')
            val base: Int? = if (index < 0) {
                if (v.length == 1) CaptionKind.chineseNumerals[v[0]] else null
            } else if (index <= 1 && v.length - index <= 2) {
                val tens = if (index == 0) 1 else CaptionKind.chineseNumerals[v[0]]
                if (tens == null) {
                    null
                } else if (index + 1 < v.length) {
                    CaptionKind.chineseNumerals[v[index + 1]]?.let { tens * 10 + it }
                } else {
                    tens * 10
                }
            } else {
                null
            }
            val digits = if (base != null) {
                base.toString()
            } else {
                buildString {
                    for (ch in v) {
                        val code = ch.code
                        append(
                            when {
                                // Fullwidth, Arabic-Indic and extended Arabic-Indic digits are
                                // shifted to ASCII; dash variants and the minus sign become '-',
                                // and the fullwidth full stop becomes '.'. Example: fullwidth one,
                                // code 65297, becomes '1'.
                                code in 65296..65305 -> (code - 65248).toChar()
                                code in 1632..1641 -> (code - 1584).toChar()
                                code in 1776..1785 -> (code - 1728).toChar()
                                code == 65293 || code in 8208..8212 || code == 8722 -> '-'
                                code == 65294 -> '.'
                                else -> ch
                            }
                        )
                    }
                }.uppercase(Locale.ROOT)
            }
            return prefix + "-" + c + digits
        }
    }
}
