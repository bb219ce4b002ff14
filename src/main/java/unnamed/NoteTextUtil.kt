package unnamed

import com.bradania.mendeley.mendeley.MendeleyApiException
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

object NoteTextUtil {
    internal val SPAN_WRAPPED_TEXT =
        Regex("<p><span style=\"background-color: [^\"]*\">([^<]*)</span> \\([^()<]*\\)</p>")
    private val BRADANIA_DATE_HEADER =
        Regex("^(?:Bradania|Scholar) ?· ?\\d{4}-\\d{2}-\\d{2}$", RegexOption.IGNORE_CASE)

    internal data class HtmlBlock(val tag: String, val inner: String, val range: IntRange)

    private val BLOCK_ELEMENT =
        Regex("<(p|div|h[1-6]|li)\\b[^>]*>((?:(?!<(?:p|div|h[1-6]|li|ul|ol|table|blockquote)\\b)[\\s\\S])*?)</\\1\\s*>", RegexOption.IGNORE_CASE)
    private val HTML_COMMENT = Regex("<!--[\\s\\S]*?-->")
    private val BR_TAG = Regex("<br\\b[^>]*>", RegexOption.IGNORE_CASE)
    private val HTML_TAG = Regex("<[^>]*>")
    private val ZERO_WIDTH_CHARS = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
    private val WHITESPACE_RUN = Regex("[\\s\\u00A0\\u2000-\\u200A\\u202F\\u205F\\u3000]+")

    /**
     * Digit limits keep numeric entities within Int range: at most 9999999 decimal or FFFFFF hex.
     */
    private val HTML_ENTITY = Regex("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z][a-zA-Z0-9]{1,31});")
    @JvmField
    val NAMED_ENTITIES = mapOf(
        "amp" to "&",
        "lt" to "<",
        "gt" to ">",
        "quot" to "\"",
        "apos" to "'",
        "nbsp" to "\u00A0",
        "middot" to "·",
        "centerdot" to "·",
        "bull" to "•",
        "mdash" to "—",
        "ndash" to "–",
        "hellip" to "…",
        "ensp" to "\u2002",
        "emsp" to "\u2003",
        "thinsp" to "\u2009",
    )

    /**
     * & is escaped first so the entities added by later replacements are not escaped again: "<"
     * becomes "&lt;", not "&amp;lt;".
     */
    @JvmStatic
    fun escapeHtml(s: String): String {
        return s
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
    }

    internal fun formatHttpDate(s: String?): String? {
        if (s == null) return null
        val instant = runCatching { Instant.parse(s) }.getOrNull() ?: return null
        // Sub-second instants are rounded up to the next whole second.
        val epochSec = if (instant.nano > 0) instant.epochSecond + 1 else instant.epochSecond
        // Locale.US keeps day and month names in English whatever the default locale is.
        return DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .withZone(ZoneOffset.UTC)
            .format(Instant.ofEpochSecond(epochSec))
    }

    internal fun findLegacyRange(
        noteText: String,
        itemTitle: String,
        blocks: List<HtmlBlock>,
    ): IntRange? {
        for ((idx, block) in blocks.withIndex()) {
            if (!BRADANIA_DATE_HEADER.containsMatchIn(block.inner)) continue
            // Only the nearest earlier block that is an h1 or a date line counts, so an h1 that
            // belongs to an earlier date line is never reused.
            val h1ListIdx = blocks.subList(0, idx).indexOfLast { it.tag == "h1" || BRADANIA_DATE_HEADER.containsMatchIn(it.inner) }
            // If a date line sits between this one and the last h1, that h1 already closes another
            // section and this date line is skipped.
            if (h1ListIdx < 0 || blocks[h1ListIdx].tag != "h1") continue
            val h1 = blocks[h1ListIdx]
            val segmentText = noteText.substring(0, h1.range.first)
            // Markup with no text and no image before the h1 counts as no leading content.
            val hasNoLeadingContent = toPlainText(segmentText).isEmpty() && !segmentText.contains("<img", ignoreCase = true)
            val hasTagContent = itemTitle.isNotEmpty() && h1.inner.contains(itemTitle)
            if (hasNoLeadingContent || hasTagContent) {
                // Spans from the h1 start through the end of the date block. The end is exclusive,
                // hence the plus one.
                return h1.range.first until (block.range.last + 1)
            }
        }
        return null
    }

    /** Each range spans a "Bradania notes" header through the next date line. */
    internal fun findNotesRanges(blocks: List<HtmlBlock>): List<IntRange> {
        val notesRanges = mutableListOf<IntRange>()
        var notesHeaderIdx: HtmlBlock? = null
        for (block in blocks) {
            when {
                // A later header replaces one that has no date line yet; a date line with no
                // pending header is ignored.
                block.inner.equals("Bradania notes", ignoreCase = true) -> notesHeaderIdx = block
                BRADANIA_DATE_HEADER.containsMatchIn(block.inner) && notesHeaderIdx != null -> {
                    notesRanges.add(notesHeaderIdx.range.first..block.range.last)
                    notesHeaderIdx = null
                }
            }
        }
        return notesRanges
    }

    internal fun toPlainText(s: String): String {
        return s
            .replace(HTML_COMMENT, "")
            .replace(BR_TAG, " ")
            .replace(HTML_TAG, "")
            // Decode after stripping tags so that &lt;/p&gt; typed by the user
            // as literal text is not mistaken for an HTML tag.
            // String.replace scans left-to-right and does not rescan inserted text,
            // so &amp;lt; → &lt; (not <) — the extra layer is preserved correctly.
            .replace(HTML_ENTITY) { m ->
                val ent = m.groupValues[1]
                if (ent.startsWith("#")) {
                    val codePoint = if (ent[1] == 'x' || ent[1] == 'X') {
                        ent.substring(2).toIntOrNull(16)
                    } else {
                        ent.substring(1).toIntOrNull()
                    }
                    // An unparseable code point, or one above 0x10FFFF, leaves the entity text as
                    // it was.
                    codePoint?.takeIf { it in 0..0x10FFFF }?.let { String(Character.toChars(it)) }
                        ?: m.value
                } else {
                    NAMED_ENTITIES[ent] ?: m.value
                }
            }
            // Zero-width/invisible characters.
            .replace(ZERO_WIDTH_CHARS, "")
            .replace(WHITESPACE_RUN, " ")
            .trim()
    }

    internal fun findBlocks(s: String): List<HtmlBlock> =
        BLOCK_ELEMENT.findAll(s).map { m ->
            HtmlBlock(m.groupValues[1].lowercase(), toPlainText(m.groupValues[2]), m.range)
        }.toList()

    internal enum class RewriteKind {
        REPLACED_BLOCK, REPLACED_LEGACY, APPENDED, EMPTY
    }

    private data class RewriteResult(
        val content: String,
        val kind: RewriteKind,
    )

    /**
     * Fetches the current note and rewrites (or appends) the Bradania notes section.
     * Changed content is passed to [saveContent] with the version from the same fetch;
     * a 412 from the save triggers a refetch, up to [maxAttempts] fetches in total.
     */
    @Throws(MendeleyApiException::class)
    internal suspend fun rewriteNoteBody(
        html: String,
        maxAttempts: Int,
        fetchBody: suspend () -> Pair<String?, String>,
        saveContent: suspend (newContent: String, version: String) -> Unit,
    ): RewriteKind {
        var attempt = 0
        /**
         * attempt counts fetches, so with maxAttempts of 1 or less the first 412 is rethrown.
         */
        while (true) {
            attempt++
            val (body, version) = fetchBody()
            val result = computeRewriteResult(html, body)
            // An unchanged body is not saved at all.
            if (result.content == body) return result.kind
            try {
                saveContent(result.content, version)
            } catch (e: MendeleyApiException) {
                // The note changed since it was fetched: fetch it again and retry.
                if (e.status == 412 && attempt < maxAttempts) continue
                throw e
            }
            return result.kind
        }
    }

    private fun computeRewriteResult(html: String, body: String?): RewriteResult {
        val noteText = body
        // Renderable = text content or non-whitespace markup (images).
        val hasRenderableContent = noteText != null &&
            (toPlainText(noteText).isNotEmpty() || noteText.contains("<img", ignoreCase = true))
        // A null or blank body is replaced wholesale by html.
        if (!hasRenderableContent) return RewriteResult(html, RewriteKind.EMPTY)
        noteText!!
        val blocks = findBlocks(noteText)
        val existingRanges = findNotesRanges(blocks)
        if (existingRanges.isNotEmpty()) {
            // Remove every later Bradania notes section (back to front so earlier
            // offsets stay valid), then replace the first one.
            var text: String = noteText
            for (range in existingRanges.drop(1).asReversed()) {
                text = text.removeRange(range.first, range.last + 1)
            }
            val range = existingRanges.first()
            // The first range lies before every removed one, so its offsets are still valid.
            return RewriteResult(text.replaceRange(range.first, range.last + 1, html), RewriteKind.REPLACED_BLOCK)
        }
        // Without an h1 in html the title is empty, and only a note with no leading content can
        // match.
        val htmlTitle = findBlocks(html).firstOrNull { it.tag == "h1" }?.inner ?: ""
        val legacyRange = findLegacyRange(noteText, htmlTitle, blocks)
        if (legacyRange != null) {
            return RewriteResult(
                noteText.replaceRange(legacyRange.first, legacyRange.last + 1, html),
                RewriteKind.REPLACED_LEGACY,
            )
        }
        return RewriteResult(noteText + html, RewriteKind.APPENDED)
    }
}
