/*
 * Bundles unrelated behaviours behind one class, whose constructor value `kind` chooses the branch
 * taken by `install` and `toString`, while the companion holds shared library state, preset
 * instances and stateless helpers. The instance methods check media types, look up message
 * classes, gate PDF opening on entitlement and free quota, probe a WebDAV root, update the cached
 * or on-disk document library, and turn a text range into highlight rectangles. In the companion,
 * buildPageLayout turns raw page boxes into regions, uncertain regions and horizontal rules.
 * assignRegions then pairs captions with those regions through findRuledRegion, trimToCaption,
 * verticalGap and isCenteredOver. Other helpers collapse whitespace using the code-point
 * classifiers, export quotes as HTML, Markdown or LaTeX, and compare package signing certificates.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import com.bradania.mendeley.billing.BillingManager
import com.bradania.mendeley.webdav.WebDavClient
import com.bradania.mendeley.webdav.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * One class serves several interfaces. `kind` is read only by install and toString, so every other
 * member behaves the same for all presets.
 */
class DefaultAuthSettings(@JvmField val kind: Int) : is0, qa6, hi0, Lifecycle, Binder, Renderer
{
    // Accepts the type at once when `contentType.a(cs0.a)` holds. Otherwise, when `b` is
    // non-empty, the value is rebuilt from `c` and `d` with an empty list, and only that rebuilt
    // text is tested. It must begin with application/ and end with +json, both ignoring case.
    override fun a(contentType: gs0): Boolean {
        if (!contentType.a(cs0.a)) {
            val value = (if (!contentType.b.isEmpty()) gs0(contentType.c, contentType.d, emptyList()) else contentType).toString()
            if (!value.startsWith("application/", ignoreCase = true) || !value.endsWith("+json", ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    // Only subclasses of c29 are supported. The result is j(3) on what c29.m returns for the
    // subclass, cast to r89. Any exception there, a failed cast included, is wrapped in a
    // RuntimeException naming the class. Every other type gets IllegalArgumentException.
    override fun d_3(type: Class<*>): r89 {
        if (c29::class.java.isAssignableFrom(type)) {
            try {
                return c29.m(type.asSubclass(c29::class.java)).j(3) as r89
            } catch (e: Exception) {
                throw RuntimeException("Unable to get message info for " + type.name, e)
            }
        }
        throw IllegalArgumentException("Unsupported message type: " + type.name)
    }

    // Mirrors the test in d_3, so a caller that checks e first never reaches the
    // IllegalArgumentException there.
    override fun e(type: Class<*>): Boolean {
        return c29::class.java.isAssignableFrom(type)
    }

    // Returns false for every pair, including two identical arguments.
    override fun h(first: Any?, second: Any?): Boolean {
        return false
    }

    // Kind 12 treats the plugin as a three-argument function and hooks it into the request phase.
    // Every other kind casts it to PluginCallback and hooks the response phase. A plugin of the
    // wrong type therefore fails with ClassCastException at install time, not later during a call.
    override fun install(scope: PluginScope, plugin: PluginHandler) {
        when (kind) {
            12 -> {
                val handler = plugin as Function3<*, *, *, *>
                scope.pipeline.intercept(PipelinePhases.requestPhase, RequestInterceptor(handler, null, 2))
            }
            else -> {
                val handler = plugin as PluginCallback
                scope.pipeline.intercept(PipelinePhases.responsePhase, ResponseInterceptor(handler, null, 10))
            }
        }
    }

    // Premium users skip the file read entirely. Otherwise the identity is read on the IO
    // dispatcher, and its two parts go to canOpenDocument, whose free-quota and fallback rules
    // give the answer.
    suspend fun canOpenPdf(context: Context, file: File, reader: PdfIdentityReader, fallback: () -> Boolean): Boolean {
        if (BillingManager.entitlement.isPremium()) {
            return true
        }
        val identity = withContext(Dispatchers.IO) { reader.identify(file) }
        return canOpenDocument(context, identity.first, identity.second, fallback)
    }

    // Uses the documents of the cached view model only when it is still reachable, has no group
    // and holds at least one document. Otherwise it loads the snapshot for the active account
    // through CatalogItemProvider. With no active account, or when load returns null, the result
    // is an empty list.
    suspend fun loadLibraryItems(context: Context): List<Document> {
        var library = cachedLibrary?.get()
        if (library != null) {
            // A grouped view or an empty list is not taken as the whole library, so the on-disk
            // snapshot is read instead.
            if (library.group != null || library.documents.isEmpty()) {
                library = null
            }
            if (library != null) {
                return library.documents
            }
        }
        val userId = AccountPrefs.getActiveAccountId() ?: return emptyList()
        val snapshot = CatalogItemProvider(context, userId).load("")
        val items = snapshot?.documents
        if (items != null) {
            return items
        }
        return emptyList()
    }

    // A configured root that answers with a Multistatus holding entries gives null, meaning
    // success. Any other answer gives a NOT_FOUND failure. Any other exception is mapped by
    // ErrorMapper.categorize.
    suspend fun checkWebDavRoot(client: WebDavClient): Failure2? {
        try {
            val response = client.propfind(client.config.url, 0, Multistatus.LISTING_PROPS)
            // 207 Multi-Status means the folder answered the PROPFIND; a 404 comes back with no entries.
            if (response is Multistatus && response.entries != null) {
                return null
            }
            return Failure2(WebDavError.NOT_FOUND, null, false, 6)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ErrorMapper.categorize(e)
        }
    }

    // Two paths. A live, ungrouped view model gets the item in memory; the list is then persisted,
    // recounted, queued for sync after 5000 ms and switched to the recently-added filter.
    // Otherwise the on-disk snapshot for the active account is rewritten with the same
    // replace-and-append rule.
    suspend fun addToLibrary(context: Context, item: Document) {
        val library = cachedLibrary?.get()
        if (library != null && library.group == null) {
            if (library.group != null) {
                return
            }
            // Dropping documents with the same id first means a repeated add moves the item to the
            // end instead of duplicating it. For example, ids [a, b, c] plus b become [a, c, b].
            val others = ArrayList<Document>()
            for (existing in library.documents) {
                if (existing.id != item.id) {
                    others.add(existing)
                }
            }
            // The list is set before persistSnapshot runs, so the saved snapshot already contains
            // the new item when the count refresh and sync scheduling follow.
            library.setDocuments(others + item)
            library.persistSnapshot()
            library.refreshLibraryCount()
            SyncCoordinator.scheduler?.schedule(5000L)
            library.selectLibraryFilter(LibraryFilter.RECENT_ADDED)
            return
        }
        // refreshPending is raised only when no view model is reachable. A grouped view model
        // falls through to the disk update without raising it.
        if (library == null) {
            refreshPending = true
        }
        // With no active account nothing is written. A missing snapshot also ends the call without
        // creating a new one.
        val userId = AccountPrefs.getActiveAccountId() ?: return
        val cacheFile = CatalogItemProvider(context, userId)
        try {
            val snapshot = cacheFile.load("") ?: return
            val others = ArrayList<Document>()
            for (existing in snapshot.documents) {
                if (existing.id != item.id) {
                    others.add(existing)
                }
            }
            // Every other field of the snapshot is carried over unchanged; only the document list
            // is replaced.
            val updated = LibrarySnapshot(
                snapshot.groupKey, snapshot.cursor, others + item, snapshot.folders,
                snapshot.memberships, snapshot.trash, snapshot.folderState, snapshot.catalogState
            )
            cacheFile.save(updated)
        } catch (e: Throwable) {
            // Errors while reading or writing the cache file are ignored.
        }
    }

    // Fills the available space with an empty Spacer and paints the drawable behind it. remember,
    // keyed on the drawable, reuses the draw callback until a different drawable is passed.
    @Composable
    fun DrawableCanvas(drawable: Drawable) {
        val modifier = ModifierSizing.fill(Modifier, FillSpec.FULL)
        val onDraw = remember(drawable) { DrawableDrawer(9, drawable) }
        Spacer(modifier.drawBehind(onDraw))
    }

    // Turns an inclusive character range into rectangles, at most one per layout line it touches.
    // For measured lines, the overlap is mapped to page character positions and resolveBounds
    // supplies glyph bounds. When that yields nothing usable, a slice of the line box proportional
    // to the character offsets is used. If no line is measured, every line box is returned whole,
    // whatever the range.
    suspend fun highlightRects(
        range: IntRange,
        layout: PageTextLayout,
        geometry: PageTransforms,
        resolveBounds: suspend (Int, IntRange) -> FloatBounds?
    ): List<PageHighlightRect> {
        // An empty range returns nothing here, before the unmeasured fallback below could return
        // every line.
        if (range.isEmpty()) {
            return emptyList()
        }
        val lines = layout.lines
        val measured = ArrayList<PageTextLine>()
        for (line in lines) {
            if (line.pageStart >= 0 && line.length > 0) {
                measured.add(line)
            }
        }
        if (measured.isEmpty()) {
            val fallback = ArrayList<PageHighlightRect>(layout.lines.size)
            for (line in layout.lines) {
                fallback.add(PageHighlightRect(line.pageIndex, normalizeRect(line.bounds)))
            }
            return fallback
        }
        val result = ArrayList<PageHighlightRect>()
        for (line in measured) {
            val offset = line.textOffset
            // Lines are compared as half-open intervals, so the inclusive range.last becomes an
            // exclusive end. Example: a line at offset 10 with length 20 and range 15..40 gives
            // start 15 and end 30, that is, line characters 5 until 20.
            val lineEnd = line.length + offset
            val start = max(range.first, offset)
            val end = min(range.last + 1, lineEnd)
            if (end > start) {
                val pageStart = line.pageStart
                // CharPositions converts the line-local start and end into page character
                // positions using the per-character start and end tables. An empty result skips
                // resolveBounds entirely.
                val pageRange = CharPositions.startOf(pageStart, start - offset, line.charStarts, line.charEnds) until
                    CharPositions.endOf(pageStart, end - offset, line.charStarts, line.charEnds)
                val bounds: FloatBounds? = if (pageRange.isEmpty()) null else resolveBounds(line.pageIndex, pageRange)
                // Bounds of half a unit or less in either dimension count as missing, so
                // degenerate glyph boxes fall back to the estimated slice.
                if (bounds != null && bounds.width() > 0.5f && bounds.height() > 0.5f) {
                    result.add(PageHighlightRect(line.pageIndex, bounds))
                } else {
                    // Without glyph bounds, estimate the part of the line covered by the range.
                    val lineRect = normalizeRect(line.bounds)
                    val from = start - offset
                    val to = end - offset
                    // The max with 1 keeps the divisor in sliceHorizontally positive.
                    val lineLength = max(line.length, 1)
                    // When the page has a transform, the slice is cut from the normalized
                    // rectangle and then mapped back with denormalize. With no transform, the page
                    // rectangle is sliced directly.
                    val transform = geometry.transforms[line.pageIndex]
                    val rect = if (transform == null) {
                        sliceHorizontally(lineRect, from, to, lineLength)
                    } else {
                        PageTransforms.denormalize(sliceHorizontally(PageTransforms.normalize(lineRect, transform), from, to, lineLength), transform)
                    }
                    result.add(PageHighlightRect(line.pageIndex, rect))
                }
            }
        }
        return result
    }

    // Only kinds 9 and 24 have custom names. Every other kind falls back to the default Object
    // string.
    override fun toString(): String =
        when (kind) {
            9 -> "NeverEqualPolicy"
            24 -> "CompositionErrorContext"
            else -> super.toString()
        }

    companion object {
        @JvmField var instance: DefaultAuthSettings? = null

        /**
         * Held weakly, so the cached view model is not kept alive by this field. It is volatile so
         * that writes are seen across threads, and each reader takes one get() and works on that
         * local copy.
         */
        @JvmField @Volatile var cachedLibrary: WeakReference<LibraryViewModel>? = null
        /**
         * Raised by addToLibrary when no view model is reachable, before the disk write is tried,
         * so it stays true even if that write fails. Nothing in this class resets it.
         */
        @JvmField @Volatile var refreshPending: Boolean = false

        /**
         * Shared presets, one per kind. Kind 6 has no preset, and among the presets only kinds 9
         * and 12 behave differently.
         */
        @JvmField val KIND_1 = DefaultAuthSettings(1)
        @JvmField val KIND_2 = DefaultAuthSettings(2)
        @JvmField val KIND_3 = DefaultAuthSettings(3)

        /**
         * Orders each coordinate pair so the result has left <= right and top <= bottom, whatever
         * the RectF's orientation. For example, left 50 and right 10 become 10..50.
         */
        @JvmStatic
        fun normalizeRect(rect1st: RectF): FloatBounds {
            return FloatBounds(
                minOf(rect1st.left, rect1st.right), minOf(rect1st.top, rect1st.bottom),
                maxOf(rect1st.left, rect1st.right), maxOf(rect1st.top, rect1st.bottom)
            )
        }

        @JvmField val KIND_4 = DefaultAuthSettings(4)
        @JvmField val KIND_5 = DefaultAuthSettings(5)
        @JvmField val KIND_7 = DefaultAuthSettings(7)
        @JvmField val KIND_8 = DefaultAuthSettings(8)
        @JvmField val KIND_9 = DefaultAuthSettings(9)
        @JvmField val KIND_10 = DefaultAuthSettings(10)
        @JvmField val KIND_11 = DefaultAuthSettings(11)
        @JvmField val KIND_12 = DefaultAuthSettings(12)
        @JvmField val KIND_13 = DefaultAuthSettings(13)
        @JvmField val KIND_14 = DefaultAuthSettings(14)
        @JvmField val KIND_15 = DefaultAuthSettings(15)
        @JvmField val KIND_16 = DefaultAuthSettings(16)
        @JvmField val KIND_17 = DefaultAuthSettings(17)
        @JvmField val KIND_18 = DefaultAuthSettings(18)

        /**
         * Tests a code point against fixed inclusive ranges and single values. Every range ends
         * below 65382, so supplementary code points always return false.
         */
        @JvmStatic
        fun isFullwidthPunct(codePoint: Int): Boolean {
            return codePoint in 12289..12291 || codePoint in 12296..12305 || codePoint in 12308..12319 ||
                codePoint == 12336 || codePoint == 12349 ||
                codePoint in 65040..65055 || codePoint in 65072..65103 ||
                codePoint in 65281..65295 || codePoint in 65306..65312 ||
                codePoint in 65339..65344 || codePoint in 65371..65381
        }

        /**
         * Accepts ASCII and general punctuation ranges plus everything isFullwidthPunct accepts.
         * Letters, digits and space (32) fall in none of the ranges.
         */
        @JvmStatic
        fun isWordBreakChar(codePoint: Int): Boolean {
            return codePoint in 33..47 || codePoint in 58..64 || codePoint in 91..96 ||
                codePoint in 123..126 || codePoint in 161..191 || codePoint in 8208..8231 ||
                codePoint in 8240..8286 || isFullwidthPunct(codePoint)
        }

        /**
         * collapseWhitespace uses this to keep the script rules from removing spaces next to these
         * code points.
         */
        @JvmStatic
        fun isHangul(codePoint: Int): Boolean {
            return codePoint in 4352..4607 || codePoint in 12592..12687 ||
                codePoint in 43360..43391 || codePoint in 44032..55215 || codePoint in 55216..55295
        }

        /**
         * Its ranges cover every range of isHangul, so collapseWhitespace tests isHangul first.
         * The last range goes past 65535, so callers must pass whole code points rather than
         * single UTF-16 chars.
         */
        @JvmStatic
        fun isWideCjk(codePoint: Int): Boolean {
            return codePoint in 4352..4607 || codePoint in 11904..12255 ||
                codePoint in 12288..12351 || codePoint in 12352..12447 || codePoint in 12448..12543 ||
                codePoint in 12544..12591 || codePoint in 12592..12687 ||
                codePoint in 12704..12735 || codePoint in 12784..12799 ||
                codePoint in 12800..13311 || codePoint in 13312..19903 ||
                codePoint in 19968..40959 || codePoint in 43360..43391 ||
                codePoint in 44032..55215 || codePoint in 55216..55295 ||
                codePoint in 63744..64255 || codePoint in 65072..65103 ||
                codePoint in 65280..65519 || codePoint in 131072..201551
        }

        /**
         * Reads the array as [left, top, right, bottom]. A null array, one shorter than four, or a
         * box with zero or negative width or height is rejected.
         */
        @JvmStatic
        fun isValidBounds(bounds: FloatArray?): Boolean =
            bounds != null && bounds.size >= 4 && bounds[2] > bounds[0] && bounds[3] > bounds[1]

        /**
         * With horizontal true it measures the shared vertical span, which is the same-line test
         * for side-by-side glyphs; otherwise it measures the shared horizontal span. The overlap
         * must be at least half of the smaller box's extent. Example: tops 0..10 and 4..12 share
         * 6, and half of min(10, 8) is 4, so they overlap.
         */
        @JvmStatic
        fun overlapsAlongAxis(first: FloatArray, second: FloatArray, horizontal: Boolean): Boolean {
            if (horizontal) {
                return minOf(first[3], second[3]) - maxOf(first[1], second[1]) >= minOf(first[3] - first[1], second[3] - second[1]) * 0.5f
            }

            return minOf(first[2], second[2]) - maxOf(first[0], second[0]) >= minOf(first[2] - first[0], second[2] - second[0]) * 0.5f
        }

        /**
         * Returns true when any certificate in the package's signing history equals a trusted one.
         * The trusted list is the full set, except for the two listed package names when their
         * applicationInfo is missing or lacks the 0x81 flag bits, where only the release set is
         * used. A null package is false.
         */
        @JvmStatic
        fun isGoogleSignedPackage(packageInfo: PackageInfo?): Boolean {
            if (packageInfo != null) {
                // Non-system copies of Play Store or Play services are checked against the narrower certificate set.
                val allowAllCertificates: Boolean
                if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                    val applicationInfo = packageInfo.applicationInfo
                    allowAllCertificates = applicationInfo != null && (applicationInfo.flags and 0x81) != 0
                } else {
                    allowAllCertificates = true
                }
                try {
                    val trusted = if (allowAllCertificates) GoogleCertificates.allCertificates else GoogleCertificates.releaseCertificates
                    val signingInfo = packageInfo.signingInfo
                    val history: ArrayCertificateList
                    // Only a single-signer SigningInfo with a history is read. Anything else gives
                    // an empty history, which the check below turns into IllegalArgumentException
                    // and so into the catch block's check of packageInfo.signatures.
                    if (signingInfo != null && !signingInfo.hasMultipleSigners() &&
                        signingInfo.signingCertificateHistory != null
                    ) {
                        // Certificate bytes go into a growable array starting at capacity 4. When
                        // full, it grows by half plus one, for example 4 to 7 to 11, and the
                        // overflow guards cap the capacity at Int.MAX_VALUE.
                        var elements = arrayOfNulls<Any>(4)
                        var count = 0
                        for (signature in signingInfo.signingCertificateHistory) {
                            val bytes = signature.toByteArray()
                            val capacity = elements.size
                            val newCount = count + 1
                            if (newCount < 0) {
                                throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
                            }
                            var newCapacity: Int
                            if (newCount <= capacity) {
                                newCapacity = capacity
                            } else {
                                newCapacity = (capacity shr 1) + capacity + 1
                                if (newCapacity < newCount) {
                                    val highestOneBit = Integer.highestOneBit(count)
                                    newCapacity = highestOneBit + highestOneBit
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Int.MAX_VALUE
                                }
                            }
                            if (newCapacity > capacity) {
                                elements = elements.copyOf(newCapacity)
                            }
                            elements[count] = bytes
                            count = newCount
                        }
                        history = if (count == 0) ArrayCertificateList.EMPTY else ArrayCertificateList(count, elements)
                    } else {
                        history = ArrayCertificateList.EMPTY
                    }
                    if (history.isEmpty()) {
                        throw IllegalArgumentException("Unable to obtain package certificate history.")
                    }
                    // Each history entry is compared byte for byte with every trusted certificate.
                    // The first match returns true, so order only changes how long the search
                    // takes.
                    for (certificate in history.asList()) {
                        val iterator = trusted.listIterator(0)
                        while (iterator.hasNext()) {
                            if (Arrays.equals(certificate as ByteArray, iterator.next() as ByteArray)) {
                                return true
                            }
                        }
                    }
                    return false
                } catch (e: IllegalArgumentException) {
                    Log.i("GoogleSignatureVerifier", "package info is not set correctly")
                    val match = if (allowAllCertificates) {
                        matchSignature(packageInfo, *GoogleCertificates.signatures)
                    } else {
                        matchSignature(packageInfo, GoogleCertificates.signatures[0])
                    }
                    if (match == null) {
                        return false
                    }
                }
                // Reached only from the catch block, after matchSignature found a candidate.
                return true
            }
            return false
        }

        /**
         * Returns the first candidate equal to a certificate built from the package's single
         * signature. A null signature array, or one with zero or several entries, gives null.
         */
        @JvmStatic
        fun matchSignature(packageInfo: PackageInfo, vararg candidates: CertificateData): CertificateData? {
            val signatures = packageInfo.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")

                    return null
                }
                val certificate = SignatureCertificate(signatures[0].toByteArray())
                for (index in candidates.indices) {
                    if (candidates[index].equals(certificate)) {
                        return candidates[index]
                    }
                }
            }

            return null
        }

        /**
         * Streams the file in 64 KiB chunks, so memory use does not grow with file size. Each
         * digest byte becomes two lowercase hex digits, giving 40 characters in all. use closes
         * the stream even when reading throws.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha1OfFile(file: File): String {
            val instance = MessageDigest.getInstance("SHA-1")
            FileInputStream(file).use { inputStream ->
                val buffer = ByteArray(65536)
                while (true) {
                    val read = inputStream.read(buffer)
                    // Only a negative count ends the loop; a zero-length read simply loops again.
                    if (read < 0) {
                        break
                    }

                    instance.update(buffer, 0, read)
                }
            }

            return instance.digest().joinToString("") { b -> "%02x".format(b) }
        }

        /**
         * Wraps the escaped, trimmed quote in ``...''. With a key it appends \cite[location]{key},
         * or \cite{key} without a location; with only a location it appends (location). A
         * non-empty comment is put before the quote as a % line and sets the payload flag.
         * Example, if escaping leaves the text unchanged: Hello, p. 5 and key doe give ``Hello''
         * \cite[p.~5]{doe}.
         */
        @JvmStatic
        fun toLatex(quote: Quote, citeKey: String?, comment: String?): CopyPayload {
            val text = quote.text
            val location = quote.locator.format(quote.pages)
            var latex = "``" + LatexEscaper.escape(text.trim()) + "''"
            var locationText: String? = null
            if (location != null) {
                val trimmed = location.trim()
                if (trimmed.isNotEmpty()) {
                    // A non-breaking space keeps abbreviations such as "p. 5" together.
                    locationText = LatexEscaper.escape(trimmed).replace(". ", ".~")
                }
            }
            val citation: String?
            if (!citeKey.isNullOrEmpty()) {
                citation = if (locationText != null) {
                    "\\cite[" + locationText + "]{" + citeKey + "}"
                } else {
                    "\\cite{" + citeKey + "}"
                }
            } else if (locationText != null) {
                citation = "(" + locationText + ")"
            } else {
                citation = null
            }
            if (citation != null) {
                latex = latex + " " + citation
            }
            val output = if (!comment.isNullOrEmpty()) "% " + comment + "\n" + latex else latex
            return CopyPayload(output, null, !comment.isNullOrEmpty())
        }

        /**
         * The link wraps only the body runs, so the leading and trailing parts stay outside the
         * brackets. A missing link or a blank body gives plain concatenation. The third payload
         * value records whether the link was applied.
         */
        @JvmStatic
        fun toMarkdown(segments: QuoteSegments, link: String?): CopyPayload {
            val body = segments.body
            val leading = segments.leading.runs.joinToString("", transform = MarkdownRunFormatter(0, true))
            val trailing = segments.trailing.runs.joinToString("", transform = MarkdownRunFormatter(0, false))
            val markdown = if (!link.isNullOrEmpty() && !body.isBlank()) {
                leading + "[" + body.runs.joinToString("", transform = MarkdownRunFormatter(0, false)) + "](" + link + ")" + trailing
            } else {
                leading + body.runs.joinToString("", transform = MarkdownRunFormatter(0, false)) + trailing
            }
            val linked = !link.isNullOrEmpty() && !body.isBlank()
            return CopyPayload(markdown, null, linked)
        }

        /**
         * Chooses by the enum's ordinal. 0 gives plain text plus HTML, with the flag set when HTML
         * was produced; 1 gives Markdown; 2 goes to toLatex with no cite key. Any further ordinal
         * throws.
         */
        @JvmStatic
        fun formatQuote(quote: Quote, link: String?, format: QuoteFormat): CopyPayload {
            val pages = quote.pages
            val locator = quote.locator
            val text = quote.text
            return when (format.ordinal) {
                0 -> {
                    val html = HtmlQuoteFormatter.format(QuoteSplitter.split(text, locator.format(pages)), link)
                    CopyPayload(quote.plainText(), html, html != null)
                }
                1 -> toMarkdown(QuoteSplitter.split(text, locator.format(pages)), link)
                2 -> toLatex(quote, null, link)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Allows the open when the user is premium, or on the free plan when this local id was
         * opened before (ids decoded from the purchase_allowance preferences). It also allows it
         * when the identity's id and aliases are still within the free quota, in which case one
         * open is consumed. Otherwise the result of the caller's fallback is returned.
         */
        @JvmStatic
        fun canOpenDocument(context: Context, localPdfId: String?, identity: DocumentIdentity?, fallback: () -> Boolean): Boolean {
            val entitlement = BillingManager.entitlement
            val sharedPreferences = context.applicationContext.getSharedPreferences("purchase_allowance", 0)
            val freeOpenedIds = IdListCodec.decode(sharedPreferences.getString("bradania.purchase.freeOpenedLocalPdfIDs", null))
            if (entitlement.isPremium() ||
                localPdfId != null && entitlement.plan() == PlanType.FREE && freeOpenedIds.contains(localPdfId)
            ) {
                return true
            }
            if (identity != null) {
                val aliases = identity.aliases
                val id = identity.id
                // Availability is checked over the id together with all aliases, and consume is
                // called with the same id and aliases.
                if (FreeOpenQuota.isAvailable(listOf(id) + aliases)) {
                    FreeOpenQuota.consume(id, aliases)
                    return true
                }
            }
            return fallback()
        }

        /**
         * Returns null for any language other than zh. An explicit Hant or Hans script takes
         * priority; then traditionalRegions decides by country; any other Chinese locale gets
         * HANS. For example, zh-TW without a script gives HANT only if TW is in that set.
         */
        @JvmStatic
        fun chineseScriptFor(locale: Locale): ChineseScript? {
            val language = locale.language.lowercase(Locale.ROOT)
            if (language != "zh") {
                return null
            }
            if (locale.script == "Hant") {
                return ChineseScript.HANT
            }
            if (locale.script == "Hans") {
                return ChineseScript.HANS
            }
            val country = locale.country.uppercase(Locale.ROOT)
            if (ChineseScript.traditionalRegions.contains(country)) {
                return ChineseScript.HANT
            }
            return ChineseScript.HANS
        }

        // Finds the area bounded by horizontal rules next to a caption, above it or below it.
        @JvmStatic
        fun findRuledRegion(
            caption: LayoutBox,
            rules: List<LayoutBox>,
            otherCaptions: ArrayList<LayoutBox>,
            above: Boolean,
            tolerance: Float,
            obstacles: List<LayoutBox>
        ): LayoutBox? {
            // Rules that overlap the caption horizontally on the requested side, with tolerance as
            // slack, are sorted by a side-dependent comparator, and the first is taken as the
            // nearest. It must lie within 40 of the caption. Further rules are accepted while
            // their ends stay within 14 of the nearest rule's ends, they stay short of the next
            // caption, and no obstacle straddles them. At least two rules and a height of 24 are
            // needed.
            val captionBottom = caption.bottom
            val captionTop = caption.top
            // Only the far side of the region is overwritten below. Example below the caption: a
            // caption at 100..120 and a farthest rule with bottom 200 give a region 120..200,
            // whose height 80 passes the 24 minimum.
            var regionTop = captionBottom
            var regionBottom = captionTop
            val candidates = ArrayList<LayoutBox>()
            for (rule in rules) {
                if (overlapsHorizontally(rule, caption) &&
                    (if (above) rule.bottom <= captionTop + tolerance else rule.top >= captionBottom - tolerance)
                ) {
                    candidates.add(rule)
                }
            }
            val sorted = if (above) candidates.sortedWith(BoxComparator(10)) else candidates.sortedWith(BoxComparator(9))
            val nearest = sorted.firstOrNull() ?: return null
            val right = nearest.right
            val left = nearest.left
            // Example: a nearest rule whose top is 45 below the caption bottom exceeds 40, so
            // there is no region.
            if ((if (above) captionTop - nearest.bottom else nearest.top - captionBottom) > 40f) {
                return null
            }
            val sameColumn = ArrayList<LayoutBox>()
            for (other in otherCaptions) {
                if (overlapsHorizontally(other, caption)) {
                    sameColumn.add(other)
                }
            }
            // The next caption in the same column limits how far the region may reach.
            val limit: Float? = if (above) {
                sameColumn.map { it.bottom }.filter { it < captionTop }.maxOrNull()
            } else {
                sameColumn.map { it.top }.filter { it > captionBottom }.minOrNull()
            }
            val accepted = arrayListOf(nearest)
            var farthest = nearest
            // Rules are walked in sorted order. A misaligned rule is skipped without ending the
            // walk, whereas crossing the limit or meeting a blocking obstacle ends it.
            outer@ for (rule in sorted.drop(1)) {
                if (abs(rule.left - left) > 14f || abs(rule.right - right) > 14f) {
                    continue
                }
                if (limit != null) {
                    val center = rule.centerY()
                    if (if (above) center < limit else center > limit) {
                        break
                    }
                }
                if (!obstacles.isEmpty()) {
                    for (obstacle in obstacles) {
                        // An obstacle blocks a rule when it reaches more than 2 past the rule both
                        // above and below and covers over half the rule's width. It does not block
                        // when its box, inset by -1, intersects a rule accepted so far.
                        if (obstacle.top < rule.top - 2f && obstacle.bottom > rule.bottom + 2f &&
                            obstacle.horizontalOverlap(rule) > rule.width() / 2f
                        ) {
                            if (accepted.none { obstacle.inset(-1f, -1f).intersects(it) }) {
                                break@outer
                            }
                        }
                    }
                }
                accepted.add(rule)
                farthest = rule
            }
            // A single rule cannot bound a region, so finding only the nearest rule gives no
            // result.
            if (farthest == nearest) {
                return null
            }
            if (!above) {
                regionBottom = farthest.bottom
            }
            if (above) {
                regionTop = farthest.top
            }
            if (regionBottom - regionTop < 24f) {
                return null
            }
            // Horizontally, the region takes the outer extent of the nearest and farthest rules.
            return LayoutBox(min(left, farthest.left), regionTop, max(right, farthest.right), regionBottom)
        }

        /**
         * Maps character offsets to a horizontal part of the rectangle by their fraction of
         * length. Offsets are clamped to 0..length, and a reversed pair gives zero width. Example:
         * width 100 at left 20, length 10, start 2 and end 7 give left 40 and right 90. length
         * must be positive, or the fractions are not numbers.
         */
        @JvmStatic
        fun sliceHorizontally(rect: FloatBounds, start: Int, end: Int, length: Int): FloatBounds {
            val total = length.toFloat()
            val startFraction = start.coerceIn(0, length).toFloat() / total
            val endFraction = end.coerceIn(0, length).toFloat() / total
            val left = rect.width() * startFraction + rect.left
            val right = max(endFraction - startFraction, 0f) * rect.width() + left
            return FloatBounds(left, rect.top, right, rect.bottom)
        }

        /**
         * Intersects the inclusive range with each span of the joined text and converts the
         * overlap to source offsets of that span's element, so a range across two spans yields two
         * SpanRanges. Example: span start 10, length 5 and sourceOffset 100, with range 12..20,
         * give source 102..104.
         */
        @JvmStatic
        fun mapRangeToSpans(range: IntRange, text: ConcatenatedText): List<SpanRange> {
            if (range.isEmpty()) {
                return emptyList()
            }
            val result = ArrayList<SpanRange>()
            for (span in text.spans) {
                val spanStart = span.start
                val spanLength = span.length
                val start = max(range.first, spanStart)
                var end = min(range.last + 1, spanStart + spanLength)
                var mapped: SpanRange? = null
                if (end > start) {
                    val from: Int? = if (start >= spanStart && start < spanStart + spanLength) start - spanStart + span.sourceOffset else null
                    if (from != null) {
                        // end turns from exclusive to inclusive here, to match IntRange.
                        end--
                        val to: Int? = if (end >= spanStart && end < spanLength + spanStart) end - spanStart + span.sourceOffset else null
                        if (to != null && to >= from) {
                            mapped = SpanRange(IntRange(from, to), span.id)
                        }
                    }
                }
                if (mapped != null) {
                    result.add(mapped)
                }
            }
            return result
        }

        /**
         * Swaps the x and y axes, so (left 1, top 2, right 3, bottom 4) becomes (2, 1, 4, 3).
         */
        @JvmStatic
        fun transpose(box: LayoutBox): LayoutBox {
            return LayoutBox(box.top, box.left, box.bottom, box.right)
        }

        // Pairs captions with the page regions they describe.
        @JvmStatic
        fun assignRegions(captions: ArrayList<FigureCaption>, layouts: HashMap<Int, FigurePageLayout>): LayoutAssignment {
            // Algorithm captions first try rule-bounded boxes. Other non-scheme captions take the
            // nearest free region from the pool in two rounds; schemes are placed in the first
            // round, after those captions. Tables still left over try rule boxes. Figure and
            // scheme boxes then grow into adjacent free regions, and the free regions no box
            // covers are returned per page.
            val pool = RegionPool(layouts)
            val boxes = HashMap<String, LayoutBox>()
            val remaining = ArrayList<FigureCaption>()
            val assignments = LinkedHashMap<String, Assignment>()
            for (caption in captions) {
                // Only ALGORITHM captions are tried against horizontal rules here. A hit skips the
                // pool, so that caption never claims a region or gets an assignment.
                val box = if (caption.kind == CaptionKind.ALGORITHM) findRuledBox(layouts, captions, caption) else null
                if (box != null) {
                    boxes[caption.id] = box
                    continue
                }
                remaining.add(caption)
            }
            val schemes = ArrayList<FigureCaption>()
            val others = ArrayList<FigureCaption>()
            for (caption in remaining) {
                if (caption.kind == CaptionKind.SCHEME) {
                    schemes.add(caption)
                    continue
                }
                others.add(caption)
            }
            // Schemes vote on whether their graphics sit above or below the caption.
            var aboveVotes = 0
            var belowVotes = 0
            for (scheme in schemes) {
                val captionBox = scheme.box
                val regions: List<LayoutBox> = layouts[scheme.page]?.regions ?: emptyList()
                val hasAbove = regions.any { verticalGap(it, captionBox, true) != null }
                val hasBelow = regions.any { verticalGap(it, captionBox, false) != null }
                if (hasAbove && !hasBelow) {
                    aboveVotes++
                }
                if (hasBelow && !hasAbove) {
                    belowVotes++
                }
            }
            // A tie, including having no schemes at all, gives no preference. Otherwise the losing
            // side is later charged a 12-unit penalty when schemes choose between above and below.
            val preferAbove: Boolean? = if (aboveVotes == belowVotes) null else aboveVotes > belowVotes
            var pending = ArrayList<FigureCaption>(others)
            // In the first round, tables and algorithms look above their caption and other kinds
            // look below. The second round reverses this for captions still unplaced.
            for (tablesAbove in listOf(true, false)) {
                val claimed = HashSet<FigureCaption>()
                val byPage = LinkedHashMap<Int, MutableList<FigureCaption>>()
                for (caption in pending) {
                    byPage.getOrPut(caption.page) { ArrayList() }.add(caption)
                }
                for (group in byPage.values) {
                    val unassigned = ArrayList<FigureCaption>(group)
                    // Greedy per page: each pass takes the caption and region pair with the
                    // smallest distance, claims that region in the pool before the next pass, and
                    // repeats until no remaining caption finds a match.
                    while (true) {
                        val options = ArrayList<Pair<Assignment, Float>>()
                        for (caption in unassigned) {
                            val kind = caption.kind
                            val above = (kind == CaptionKind.TABLE || kind == CaptionKind.ALGORITHM) == tablesAbove
                            val match = pool.nearest(caption.page, caption.box, above)
                            val option = if (match != null) Pair(Assignment(caption, match.first, above), match.second) else null
                            if (option != null) {
                                options.add(option)
                            }
                        }
                        val best = options.minByOrNull { it.second }
                        val assignment: Assignment?
                        if (best == null) {
                            assignment = null
                        } else {
                            assignment = best.first
                            pool.claim(assignment.caption.page, assignment.region)
                        }
                        if (assignment == null) {
                            break
                        }
                        val caption = assignment.caption
                        val id = caption.id
                        val region = assignment.region
                        val above = assignment.above
                        // trimToCaption keeps the assigned region from running into the caption
                        // box itself.
                        var box = trimToCaption(region, caption.box)
                        if (caption.kind == CaptionKind.TABLE) {
                            val layout = layouts[caption.page]
                            if (layout != null) {
                                val rules = layout.rules
                                if (!rules.isEmpty()) {
                                    // For tables, the rule-bounded region is merged in only when
                                    // its overlap with the region is at least half the region's
                                    // area. For example, a 100 by 100 region needs an intersection
                                    // of at least 50 by 100.
                                    val ruled = findRuledRegion(caption.box, rules, siblingBoxes(captions, caption), above, 3f, layout.regions)
                                    if (ruled != null) {
                                        val horizontal = region.horizontalOverlap(ruled)
                                        val vertical = region.verticalOverlap(ruled)
                                        if (!(horizontal <= 0f) && !(vertical <= 0f) && !(horizontal * vertical < region.area() * 0.5f)) {
                                            box = box.union(ruled)
                                        }
                                    }
                                }
                            }
                        }
                        boxes[id] = box
                        assignments[id] = Assignment(caption, region, above)
                        unassigned.remove(caption)
                        claimed.add(caption)
                    }
                }
                // Captions placed in this round drop out, so the second round works only on those
                // still left.
                val stillPending = ArrayList<FigureCaption>()
                for (caption in pending) {
                    if (!claimed.contains(caption)) {
                        stillPending.add(caption)
                    }
                }
                pending = ArrayList(stillPending)
                if (tablesAbove) {
                    for (scheme in schemes) {
                        val page = scheme.page
                        val id = scheme.id
                        val captionBox = scheme.box
                        // Schemes choose the closer of the nearest regions below and above, and
                        // with a preference the other side is charged 12 more. Example: above 30
                        // and below 35 with preferAbove false compares 42 with 35 and keeps below.
                        var match = pool.nearest(page, captionBox, false)
                        val matchAbove = pool.nearest(page, captionBox, true)
                        if (match != null) {
                            if (matchAbove != null) {
                                val aboveDistance = matchAbove.second + (if (preferAbove == false) 12f else 0f)
                                val belowDistance = match.second + (if (preferAbove == true) 12f else 0f)
                                if (aboveDistance < belowDistance) {
                                    match = matchAbove
                                }
                            }
                        } else {
                            match = matchAbove
                        }
                        val region: LayoutBox?
                        if (match != null) {
                            region = match.first
                            pool.claim(page, region)
                        } else {
                            region = null
                        }
                        if (region != null) {
                            boxes[id] = trimToCaption(region, captionBox)
                            // above is derived from geometry: the region counts as above when its
                            // bottom is no more than 24 below the caption top.
                            assignments[id] = Assignment(scheme, region, region.bottom <= captionBox.top + 24f)
                        }
                    }
                }
            }
            // Tables unplaced after both rounds fall back to rule-bounded boxes. They claim no
            // pool region and get no assignment, so the growth step below skips them.
            for (caption in pending) {
                if (caption.kind == CaptionKind.TABLE) {
                    val box = findRuledBox(layouts, captions, caption)
                    if (box != null) {
                        boxes[caption.id] = box
                    }
                }
            }
            val pageById = captions.associate { it.id to it.page }
            val siblingCaptionBoxes = SiblingCaptionBoxes(captions)
            val available = pool.available
            // Only figures and schemes grow. Each absorbed candidate restarts the scan, because
            // the enlarged region can make earlier candidates adjacent.
            for ((id, assignment) in assignments) {
                val caption = assignment.caption
                val kind = caption.kind
                val page = caption.page
                val captionBox = caption.box
                if (kind != CaptionKind.FIGURE && kind != CaptionKind.SCHEME) {
                    continue
                }
                var box = boxes[id] ?: continue
                var region = assignment.region
                val rejected: List<LayoutBox> = layouts[page]?.uncertainRegions ?: emptyList()
                val absorbed = ArrayList<LayoutBox>()
                // Figures and schemes absorb neighbouring free regions until none fits.
                var grew = true
                grow@ while (grew) {
                    val candidates: List<LayoutBox> = available[page] ?: emptyList()
                    candidate@ for (candidate in candidates) {
                        if (absorbed.contains(candidate) || rejected.contains(candidate)) {
                            continue
                        }
                        val above = assignment.above
                        val gap = if (above) captionBox.top - candidate.bottom else candidate.top - captionBox.bottom
                        val adjacent: Boolean
                        // Candidates more than 24 past the caption on the wrong side are never
                        // adjacent. A candidate beside the region, within 64 horizontally and at
                        // most 160 from the caption, must share over half the smaller height.
                        // Otherwise it must lie 0 to 64 beyond the region, away from the caption,
                        // and share over half the smaller width.
                        if (!(gap < -24f)) {
                            val horizontalGap = max(candidate.left - region.right, region.left - candidate.right)
                            if (horizontalGap >= 0f && horizontalGap <= 64f && gap <= 160f) {
                                adjacent = min(candidate.bottom, region.bottom) - max(candidate.top, region.top) >
                                    min(candidate.height(), region.height()) * 0.5f
                            } else {
                                val verticalGap = if (above) region.top - candidate.bottom else candidate.top - region.bottom
                                adjacent = !(verticalGap < 0f || verticalGap > 64f ||
                                    !(min(candidate.right, region.right) - max(candidate.left, region.left) >
                                        min(candidate.width(), region.width()) * 0.5f))
                            }
                        } else {
                            adjacent = false
                        }
                        // An adjacent candidate must also overlap the region's horizontal span,
                        // leave the caption centred over the union, or overlap the caption
                        // horizontally.
                        if (adjacent && (!(candidate.left > region.right) && !(candidate.right < region.left) ||
                                isCenteredOver(captionBox, region.union(candidate)) || candidate.horizontalOverlap(captionBox) > 0f)
                        ) {
                            val grown = box.union(trimToCaption(candidate, captionBox))
                            // Growth is refused when the result would cover more than half of
                            // another caption box's smaller area on the same page, or touch a
                            // sibling caption box.
                            for ((otherId, otherBox) in boxes) {
                                if (otherId != id) {
                                    val otherPage = pageById[otherId]
                                    if (otherPage == null || otherPage != page) {
                                        continue
                                    }
                                    val horizontal = otherBox.horizontalOverlap(grown)
                                    val vertical = otherBox.verticalOverlap(grown)
                                    val smaller = min(otherBox.area(), grown.area())
                                    if (!(horizontal <= 0f) && !(vertical <= 0f) && !(smaller <= 0f) && horizontal * vertical > smaller * 0.5f) {
                                        continue@candidate
                                    }
                                }
                            }
                            val siblings = siblingCaptionBoxes.invoke(caption)
                            if (siblings.any { it.intersects(grown) }) {
                                continue@candidate
                            }
                            absorbed.add(candidate)
                            region = region.union(candidate)
                            box = grown
                            grew = true
                            continue@grow
                        }
                    }
                    grew = false
                }
                // Growth is kept only when something was absorbed and the caption is centred over
                // the grown region or starts within its left third. Otherwise the first-pass box
                // stays and the absorbed regions are left unclaimed.
                val startsNearLeft = captionBox.left <= region.width() / 3f + region.left && captionBox.right >= region.left
                if (!absorbed.isEmpty() && (isCenteredOver(captionBox, region) || startsNearLeft)) {
                    boxes[id] = box
                    for (absorbedRegion in absorbed) {
                        pool.claim(page, absorbedRegion)
                    }
                }
            }
            // Boxes are grouped per page to filter the free regions. A region is dropped when it
            // is one of the uncertain regions or lies inside an assigned box inset by -2.
            val pagedBoxes = ArrayList<Pair<Int, LayoutBox>>()
            for (caption in captions) {
                val box = boxes[caption.id]
                val pair = if (box != null) Pair(caption.page, box) else null
                if (pair != null) {
                    pagedBoxes.add(pair)
                }
            }
            val assignedByPage = LinkedHashMap<Int, MutableList<LayoutBox>>()
            for (pair in pagedBoxes) {
                assignedByPage.getOrPut(pair.first) { ArrayList() }.add(pair.second)
            }
            val freeByPage = LinkedHashMap<Int, List<LayoutBox>>()
            for ((page, regions) in available) {
                val rejected: List<LayoutBox> = layouts[page]?.uncertainRegions ?: emptyList()
                val kept = ArrayList<LayoutBox>()
                region@ for (region in regions) {
                    if (!rejected.contains(region)) {
                        val assigned: List<LayoutBox> = assignedByPage[page] ?: emptyList()
                        for (assignedBox in assigned) {
                            if (assignedBox.inset(-2f, -2f).contains(region)) {
                                continue@region
                            }
                        }
                        kept.add(region)
                    }
                }
                freeByPage[page] = kept
            }
            // Pages with no free region left are left out of the result rather than mapped to an
            // empty list.
            val leftovers = LinkedHashMap<Int, List<LayoutBox>>()
            for ((page, regions) in freeByPage) {
                if (!regions.isEmpty()) {
                    leftovers[page] = regions
                }
            }
            return LayoutAssignment(boxes, leftovers)
        }

        /**
         * Tries the rule-bounded region above the caption first, then below, with a tolerance of
         * 24 and no obstacles. A page without rules gives null at once.
         */
        @JvmStatic
        fun findRuledBox(layouts: HashMap<Int, FigurePageLayout>, captions: ArrayList<FigureCaption>, caption: FigureCaption): LayoutBox? {
            val rules: List<LayoutBox> = layouts[caption.page]?.rules ?: emptyList()
            if (rules.isEmpty()) {
                return null
            }
            val siblings = siblingBoxes(captions, caption)
            return findRuledRegion(caption.box, rules, siblings, true, 24f, emptyList())
                ?: findRuledRegion(caption.box, rules, siblings, false, 24f, emptyList())
        }

        /**
         * Compares by id, so the caption itself is excluded even if another caption has an equal
         * box.
         */
        @JvmStatic
        fun siblingBoxes(captions: ArrayList<FigureCaption>, caption: FigureCaption): ArrayList<LayoutBox> {
            val siblings = ArrayList<FigureCaption>()
            for (other in captions) {
                if (other.page == caption.page && other.id != caption.id) {
                    siblings.add(other)
                }
            }
            val boxes = ArrayList<LayoutBox>(siblings.size)
            for (sibling in siblings) {
                boxes.add(sibling.box)
            }
            return boxes
        }

        // True when the centre of the box lies in the middle third of the region.
        @JvmStatic
        fun isCenteredOver(box: LayoutBox, region: LayoutBox): Boolean {
            // Example: a region spanning 0..90 gives a third of 30, so centres from 30 to 60
            // inclusive pass.
            val third = region.width() / 3f
            val center = (box.left + box.right) / 2f
            return center >= region.left + third && center <= region.right - third
        }

        /**
         * Returns the gap between a horizontally overlapping region and the caption on the given
         * side, clamped at zero. It returns null when the region reaches more than 24 into the
         * caption or lies more than 160 away. Example above: region bottom 110 and caption top 100
         * give -10, returned as 0.
         */
        @JvmStatic
        fun verticalGap(region: LayoutBox, captionBox: LayoutBox, above: Boolean): Float? {
            if (overlapsHorizontally(region, captionBox)) {
                val gap: Float
                if (above) {
                    val bottom = region.bottom
                    val top = captionBox.top
                    if (bottom > 24f + top) {
                        return null
                    }
                    gap = top - bottom
                } else {
                    val top = region.top
                    val bottom = captionBox.bottom
                    if (top < bottom - 24f) {
                        return null
                    }
                    gap = top - bottom
                }
                if (gap <= 160f) {
                    return max(gap, 0f)
                }
            }
            return null
        }

        /**
         * A null or empty bounds box means no clipping, and the box comes back as is. Otherwise
         * the result is the intersection, or null when the boxes do not meet. Touching edges give
         * a zero-width box rather than null.
         */
        @JvmStatic
        fun clip(box: LayoutBox, bounds: LayoutBox?): LayoutBox? {
            if (bounds != null && !(bounds.width() <= 0f) && !(bounds.height() <= 0f)) {
                val left = max(box.left, bounds.left)
                val right = min(box.right, bounds.right)
                val top = max(box.top, bounds.top)
                val bottom = min(box.bottom, bounds.bottom)
                if (!(left > right) && !(top > bottom)) {
                    return LayoutBox(left, top, right, bottom)
                }
                return null
            }
            return box
        }

        // Drops whitespace between CJK text, and between glyphs that sit close together on the page.
        @JvmStatic
        fun collapseWhitespace(text: String, charBounds: ((Int) -> FloatArray?)?): String {
            // Finds runs of space, tab, CR or LF and decides per run whether to drop it. Runs at
            // the start or end of the text are always kept. The builder is created only on the
            // first removal, so with no removal the original string is returned.
            val length = text.length
            var index = 0
            var segmentStart = 0
            var builder: StringBuilder? = null
            var cache: LineHeightCache? = null
            while (index < length) {
                val ch = text[index]
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    index++
                    continue
                }
                var runEnd = index
                while (runEnd < length) {
                    val next = text[runEnd]
                    if (next != ' ' && next != '\t' && next != '\r' && next != '\n') {
                        break
                    }
                    runEnd++
                }
                if (index != 0 && runEnd != length) {
                    val before = text.codePointBefore(index)
                    val after = text.codePointAt(runEnd)
                    var remove = false
                    // Hangul on either side turns off these script rules. Otherwise the run is
                    // removed when there is wide CJK on both sides, CJK beside punctuation, or
                    // punctuation on both sides with one mark fullwidth. For example, two wide CJK
                    // characters separated by a space become adjacent.
                    if (!isHangul(before) && !isHangul(after)) {
                        val cjkBefore = isWideCjk(before)
                        val cjkAfter = isWideCjk(after)
                        if (cjkBefore && cjkAfter) {
                            remove = true
                        } else {
                            val punctBefore = isWordBreakChar(before)
                            val punctAfter = isWordBreakChar(after)
                            if (cjkBefore && punctAfter || punctBefore && cjkAfter ||
                                punctBefore && punctAfter && (isFullwidthPunct(before) || isFullwidthPunct(after))
                            ) {
                                remove = true
                            }
                        }
                    }
                    // When the script rules keep a run, glyph geometry can still remove it, but
                    // only next to Hangul or a letter or digit that is not wide CJK.
                    if (!remove && charBounds != null) {
                        val lineCache = cache ?: LineHeightCache(text, charBounds).also { cache = it }
                        if (isHangul(before) || !isWideCjk(before) && Character.isLetterOrDigit(before) ||
                            isHangul(after) || !isWideCjk(after) && Character.isLetterOrDigit(after)
                        ) {
                            // The gap test runs only when no character inside the run has valid
                            // bounds. A run with its own glyph box is kept.
                            var probe = index
                            while (true) {
                                if (probe >= runEnd) {
                                    // No glyph box inside the run: compare the gap with the glyph size.
                                    remove = run gap@{
                                        // The character before the run is found by stepping back
                                        // by its UTF-16 length, so for a surrogate pair this is
                                        // the index of its first unit.
                                        val first = charBounds(index - Character.charCount(before))
                                        if (first == null || !isValidBounds(first)) {
                                            return@gap false
                                        }
                                        val second = charBounds(runEnd)
                                        if (second == null || !isValidBounds(second)) {
                                            return@gap false
                                        }
                                        val horizontal = overlapsAlongAxis(first, second, true)
                                        val vertical = !horizontal && overlapsAlongAxis(first, second, false)
                                        if (!horizontal && !vertical) {
                                            return@gap false
                                        }
                                        val forward: Float
                                        val backward: Float
                                        if (horizontal) {
                                            forward = second[0] - first[2]
                                            backward = first[0] - second[2]
                                        } else {
                                            forward = first[1] - second[3]
                                            backward = second[1] - first[3]
                                        }
                                        // The larger of the two directed gaps is used, so which
                                        // box comes first on the line does not matter. Example: x
                                        // spans 0..10 and 12..22 give forward 2 and backward -22,
                                        // so the gap is 2.
                                        val gap = max(forward, backward)
                                        val firstSize = if (horizontal) first[3] - first[1] else first[2] - first[0]
                                        val secondSize = if (horizontal) second[3] - second[1] else second[2] - second[0]
                                        // A gap under 15% of the larger glyph size removes the
                                        // run. For example, glyphs 10 high need a gap below 1.5.
                                        if (gap < max(firstSize, secondSize) * 0.15f) {
                                            return@gap true
                                        }
                                        val lineText = lineCache.text
                                        val reference = lineCache.reference
                                        val lineSize: Float
                                        // The largest glyph size on the line is cached with the
                                        // glyph it was measured from. It is reused while the next
                                        // glyph lies on that line in the same direction; otherwise
                                        // every code point is scanned again to recompute it.
                                        if (reference != null && lineCache.horizontal == horizontal &&
                                            overlapsAlongAxis(reference, first, horizontal)
                                        ) {
                                            lineSize = max(lineCache.lineSize, firstSize)
                                        } else {
                                            var largest = firstSize
                                            var offset = 0
                                            // The scan walks by code point, so bounds are asked
                                            // for at each code point's first index.
                                            while (offset < lineText.length) {
                                                val glyph = lineCache.bounds(offset)
                                                if (isValidBounds(glyph)) {
                                                    if (overlapsAlongAxis(first, glyph!!, horizontal)) {
                                                        val glyphSize = if (horizontal) glyph[3] - glyph[1] else glyph[2] - glyph[0]
                                                        largest = max(largest, glyphSize)
                                                    }
                                                }
                                                offset += Character.charCount(lineText.codePointAt(offset))
                                            }
                                            lineCache.reference = first
                                            lineCache.horizontal = horizontal
                                            lineCache.lineSize = largest
                                            lineSize = largest
                                        }
                                        gap < lineSize * 0.15f
                                    }
                                    break
                                }
                                if (isValidBounds(charBounds(probe))) {
                                    break
                                }
                                probe++
                            }
                        }
                    }
                    if (remove) {
                        if (builder == null) {
                            builder = StringBuilder(length)
                        }
                        // Text up to the run is copied and the run is skipped. segmentStart marks
                        // where the next copy begins.
                        builder.append(text, segmentStart, index)
                        index = runEnd
                        segmentStart = index
                        continue
                    }
                }
                index = runEnd
            }
            if (builder == null) {
                return text
            }
            return builder.append(text, segmentStart, length).toString()
        }

        /**
         * Reports OWN_KEY with a provider only when the settings target it and are enabled, a
         * provider is selected, and a key is found on the provider or in SecretStore. The consent
         * stored under that key's hash must also still be valid. Any other case gives THIS_DEVICE
         * with no provider id. Provider ids missing from the known list are reported as other.
         */
        @JvmStatic
        fun currentInferenceOptions(): InferenceOptions {
            var target = KeySource.OWN_KEY
            val settings = InferenceRegistry.settings
            var providerId: String? = null
            var provider: InferenceProvider?
            if (settings != null && settings.target() == target && settings.isEnabled()) {
                provider = settings.selectedProvider()
                if (provider != null) {
                    var apiKey = provider.apiKey
                    if (apiKey == null) {
                        apiKey = SecretStore.read(settings.keyAlias(provider))
                    }
                    if (apiKey != null) {
                        // applyProvider and reload run before the consent check, so they take
                        // effect even when the provider is dropped afterwards.
                        settings.applyProvider(provider)
                        settings.reload()
                        val store = settings.preferences as PreferenceStore
                        val consentKey = "bradania.inference.consent." + ("user_key:" + KeyHasher.hash(apiKey))
                        // The provider is dropped when the consent flag for this key is missing,
                        // or when the settings report consent as no longer valid.
                        if (if (store.preferences.getBoolean(consentKey, false)) !settings.isConsentValid() else true) {
                            provider = null
                        }
                    } else {
                        provider = null
                    }
                }
            } else {
                provider = null
            }
            if (provider == null) {
                target = KeySource.THIS_DEVICE
            }
            if (provider != null) {
                providerId = provider.id
                if (!InferenceProvider.known.any { it.id == providerId }) {
                    providerId = "other"
                }
            }
            val supported = DeviceCapabilities.localInference.invoke()
            return InferenceOptions(target, providerId, supported)
        }

        // Groups page boxes into graphic regions and collects the horizontal rules of the page.
        @JvmStatic
        fun buildPageLayout(boxes: ArrayList<LayoutBox>, pageArea: Float, clipBounds: LayoutBox?, imageFlags: BooleanArray): FigurePageLayout {
            // Boxes with a NaN or infinite coordinate, or covering 85% of the page or more, are
            // dropped first. Image flags follow the kept boxes by original index, and a missing
            // flag counts as false.
            val keptIndices = ArrayList<Int>()
            for (index in boxes.indices) {
                val box = boxes[index]
                if (abs(box.left) <= Float.MAX_VALUE && abs(box.top) <= Float.MAX_VALUE &&
                    abs(box.right) <= Float.MAX_VALUE && abs(box.bottom) <= Float.MAX_VALUE &&
                    boxes[index].area() < 0.85f * pageArea
                ) {
                    keptIndices.add(index)
                }
            }
            val kept = ArrayList<LayoutBox>(keptIndices.size)
            for (index in keptIndices) {
                kept.add(boxes[index])
            }
            val keptCount = keptIndices.size
            val keptFlags = BooleanArray(keptCount)
            for (index in 0 until keptCount) {
                keptFlags[index] = imageFlags.getOrNull(keptIndices[index]) == true
            }
            val overallBounds = kept.reduceOrNull { acc, box -> acc.union(box) }
            val expanded: ArrayList<LayoutBox>
            // With a positive page area, each box of at least 4% of it that contains four or more
            // other kept boxes has its expanded copy replaced by the union of those boxes.
            // Expanded boxes supply only the tops and bottoms of the candidates.
            if (!(pageArea <= 0f)) {
                val minArea = 0.04f * pageArea
                expanded = ArrayList(kept)
                val largeIndices = ArrayList<Int>()
                for (index in kept.indices) {
                    if (kept[index].area() >= minArea) {
                        largeIndices.add(index)
                    }
                }
                // A large box that contains several others is replaced by the union of those boxes.
                for (index in largeIndices.sortedWith(BoxIndexComparator(0, kept))) {
                    val container = kept[index]
                    var containedCount = 0
                    var position = 0
                    var merged: LayoutBox? = null
                    for (item in expanded) {
                        var current = item
                        if (position != index && kept[position] != container && container.contains(kept[position])) {
                            containedCount++
                            if (merged != null) {
                                current = merged.union(current)
                            }
                            merged = current
                        }
                        position++
                    }
                    if (containedCount >= 4 && merged != null) {
                        expanded[index] = merged
                    }
                }
            } else {
                expanded = kept
            }
            var hasFlagged = false
            for (index in 0 until keptCount) {
                if (keptFlags[index]) {
                    hasFlagged = true
                    break
                }
            }
            val regions = ArrayList<LayoutBox>()
            val uncertain = ArrayList<LayoutBox>()
            // Clusters pair each original box with its expanded box and are merged until nothing
            // changes. A box joins the first cluster whose original box, inset by -16, intersects
            // it. The loop repeats because a union can reach clusters that were separate in the
            // last pass.
            var clusters: List<Pair<LayoutBox, LayoutBox>> = kept.zip(expanded)
            var changed = true
            while (changed) {
                val merged = ArrayList<Pair<LayoutBox, LayoutBox>>()
                changed = false
                for (cluster in clusters) {
                    val target = merged.indexOfFirst { it.first.inset(-16f, -16f).intersects(cluster.first) }
                    if (target >= 0) {
                        val first = merged[target].first.union(cluster.first)
                        val second = merged[target].second.union(cluster.second)
                        merged[target] = Pair(first, second)
                        changed = true
                    } else {
                        merged.add(cluster)
                    }
                }
                clusters = merged
            }
            val candidates = ArrayList<LayoutBox>(clusters.size)
            for ((original, grown) in clusters) {
                // Each candidate takes left and right from the original boxes but top and bottom
                // from the expanded ones.
                candidates.add(LayoutBox(original.left, grown.top, original.right, grown.bottom))
            }
            for (candidate in candidates) {
                val clipped = clip(candidate, clipBounds)
                // A region under 40 in either dimension after clipping is left out entirely.
                if (clipped == null || clipped.width() < 40f || clipped.height() < 40f) {
                    continue
                }
                regions.add(clipped)
                // An unclipped region on a page with no flagged boxes is never marked uncertain;
                // every other region goes through the tests below.
                if (clipped == candidate && !hasFlagged) {
                    continue
                }
                val probe = candidate.inset(-0.5f, -0.5f)
                var insideClip = 0
                var unflagged: LayoutBox? = null
                var position = 0
                var flagged = 0
                var inside = 0
                for (item in kept) {
                    var current = item
                    val centerX = (current.left + current.right) / 2f
                    val centerY = (current.top + current.bottom) / 2f
                    if (!(centerX < probe.left) && !(centerX > probe.right) && !(centerY < probe.top) && !(centerY > probe.bottom)) {
                        inside++
                        val withinClip = !(clipBounds != null && (!(centerX >= clipBounds.left) || !(centerX <= clipBounds.right) ||
                            !(centerY >= clipBounds.top) || !(centerY <= clipBounds.bottom)))
                        if (withinClip) {
                            insideClip++
                        }
                        if (keptFlags.getOrNull(position) == true) {
                            flagged++
                        } else if (withinClip) {
                            if (unflagged != null) {
                                current = unflagged.union(current)
                            }
                            unflagged = current
                        }
                    }
                    position++
                }
                val unflaggedClipped = if (unflagged != null) clip(unflagged, clipBounds) else null
                val solid = !(flagged != 0 && (unflaggedClipped == null || !(unflaggedClipped.width() >= 40f) ||
                    !(unflaggedClipped.height() >= 40f)))
                // A region is uncertain when fewer than half of the box centres inside it are also
                // within the clip bounds. It is also uncertain when it holds flagged boxes and the
                // unflagged ones within the clip do not form an area of at least 40 by 40 after
                // clipping.
                if (insideClip < inside * 0.5f || !solid) {
                    uncertain.add(clipped)
                }
            }
            val clippedBoxes = ArrayList<LayoutBox>()
            for (box in kept) {
                val clipped = clip(box, clipBounds)
                if (clipped != null) {
                    clippedBoxes.add(clipped)
                }
            }
            val rules = ArrayList<LayoutBox>()
            for (box in clippedBoxes) {
                // Rules are clipped boxes at most 2.5 high and at least 60 wide. mergeRules
                // separately builds a list from shorter thin pieces joined on one line.
                if (box.height() <= 2.5f && box.width() >= 60f) {
                    rules.add(box)
                }
            }
            val sortedRules = rules.sortedWith(BoxComparator(8))
            return FigurePageLayout(regions, sortedRules, uncertain, mergeRules(clippedBoxes))
        }

        // Cuts the region off at the caption when the two overlap vertically.
        @JvmStatic
        fun trimToCaption(region: LayoutBox, captionBox: LayoutBox): LayoutBox {
            // A region whose top is no more than 24 above the caption bottom is moved to start at
            // the caption bottom. Otherwise, a region ending no more than 24 below the caption top
            // is cut at the caption top, and anything else is kept whole. Example: region 90..300
            // with caption 80..100 becomes 100..300.
            val top = region.top
            val bottom = region.bottom
            val right = region.right
            val left = region.left
            val captionBottom = captionBox.bottom
            if (top >= captionBottom - 24f) {
                return LayoutBox(left, captionBottom, right, bottom)
            }
            val captionTop = captionBox.top
            return if (bottom <= 24f + captionTop) LayoutBox(left, top, right, captionTop) else region
        }

        /**
         * A strictly positive overlap is required, so boxes that share only an edge do not count.
         */
        @JvmStatic
        fun overlapsHorizontally(box: LayoutBox, other: LayoutBox): Boolean {
            return box.horizontalOverlap(other) > 0f
        }

        /**
         * Returns the rebuilt text only when it equals the anchor's stored text. Any missing
         * element, an empty id list or a mismatch gives null. A single element with a subrange is
         * sliced; a lone figure or table uses its caption text; otherwise all element texts are
         * joined in id order.
         */
        @JvmStatic
        fun rebuildAnchorText(anchor: TextAnchor, elements: LinkedHashMap<String, ContentElement>, options: JoinOptions): ConcatenatedText? {
            val ids = anchor.elementIds
            val found = ArrayList<ContentElement>()
            for (id in ids) {
                val element = elements[id]
                if (element != null) {
                    found.add(element)
                }
            }
            if (found.size == ids.size && !found.isEmpty()) {
                val single = found.singleOrNull()
                val subrange = anchor.subrange
                val result: ConcatenatedText
                if (subrange != null && single != null) {
                    val range = subrange.range
                    val part = ElementSlicer.slice(single, range)
                    val joined = TextJoiner.join(listOf(Pair(part.id, part.text)), options)
                    val spans = ArrayList<SourceSpan>(joined.spans.size)
                    for (span in joined.spans) {
                        // Shifting by range.first makes the offsets refer to the whole element,
                        // not the slice. For example, a span at 3 in a slice starting at 40 maps
                        // to 43.
                        spans.add(span.copy(sourceOffset = span.sourceOffset + range.first))
                    }
                    result = ConcatenatedText(joined.text, spans)
                } else if (single != null && (single.type == "figure" || single.type == "table")) {
                    result = TextJoiner.join(listOf(Pair(single.id, single.captionText())), options)
                } else {
                    val parts = ArrayList<Pair<String, String>>(found.size)
                    for (element in found) {
                        parts.add(Pair(element.id, element.text))
                    }
                    result = TextJoiner.join(parts, options)
                }
                if (result.text == anchor.text) {
                    return result
                }
            }
            return null
        }

        // Joins thin horizontal boxes on the same line into rules at least 60 wide.
        @JvmStatic
        fun mergeRules(boxes: ArrayList<LayoutBox>): List<LayoutBox> {
            // Thin pieces are sorted and grouped into rows. A piece joins the last row when its
            // centre is no more than 0.75 above the centre of that row's first piece.
            val thin = ArrayList<LayoutBox>()
            for (box in boxes) {
                if (box.height() <= 2.5f && box.width() > 0f) {
                    thin.add(box)
                }
            }
            val byPosition = BoxComparator(6)
            val sorted = thin.sortedWith(ChainedComparator(5, ChainedComparator(4, byPosition)))
            val rows = ArrayList<MutableList<LayoutBox>>()
            for (box in sorted) {
                var previous: LayoutBox? = null
                val row = rows.lastOrNull()
                if (row != null) {
                    previous = row.first()
                }
                if (previous != null && previous.centerY() - box.centerY() <= 0.75f) {
                    rows.last().add(box)
                    continue
                }
                rows.add(mutableListOf(box))
            }
            val merged = ArrayList<LayoutBox>()
            for (row in rows) {
                val byLeft = BoxComparator(5)
                var current: LayoutBox? = null
                for (box in row.sortedWith(ChainedComparator(6, byLeft))) {
                    // Within a row, pieces sorted by left edge are joined when the gap is at most
                    // 1.5. Each joined run is kept only if it is at least 60 wide. For example,
                    // pieces 0..30 and 31..70 merge into 0..70 and are kept.
                    if (current != null && box.left - current.right <= 1.5f) {
                        current = current.union(box)
                        continue
                    }
                    if (current != null && current.width() >= 60f) {
                        merged.add(current)
                    }
                    current = box
                }
                if (current != null) {
                    if (!(current.width() >= 60f)) {
                        current = null
                    }
                    if (current != null) {
                        merged.add(current)
                    }
                }
            }
            return merged.sortedWith(ChainedComparator(7, BoxComparator(7)))
        }
    }
}
