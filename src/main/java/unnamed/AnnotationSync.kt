package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import org.json.JSONObject

/**
 * Parses annotation JSON payloads into [Annotation2] rows and syncs them
 * into an [AnnotationStore].
 */
object AnnotationSync {

    val lock = SyncLock()

    /** Set of `type` values that map to local Annotation2 rows. */
    val ANNOTATION_TYPES: Set<String> = setOf(
        "highlight", "underline", "sticky_note", "note",
    )

    /**
     * HTML tags stripped from annotation text before it is stored.
     */
    val HTML_TAG_PATTERN = Regex(
        "</?(?:p|br|div|span|b|i|u|em|strong|ul|ol|li|h[1-6]|a|font|sup|sub|blockquote)\\b[^>]*>",
        RegexOption.IGNORE_CASE,
    )

    /** Pattern matching `<br>` / `</p>` / `</div>` /
     * `</li>` / case-insensitive — replaces matches with "\n"
     * before stripping other tags.
     */
    val LINE_BREAK_PATTERN = Regex(
        "<br\\s*/?>|</p>|</div>|</li>",
        RegexOption.IGNORE_CASE,
    )

    /**
     * Build the partition key: `"group:$groupId"` for a non-empty group id,
     * `"personal"` for null/empty.
     */
    fun groupKeyOf(groupId: String?): String {
        // Empty is treated like null, so "group:" with no id is never produced.
        return if (groupId.isNullOrEmpty()) "personal" else "group:$groupId"
    }

    /**
     * Parse one annotation payload entry into the local
     * [Annotation2] row. Returns null when:
     * - `id` empty/missing
     * - `document_id` empty/missing
     * - `type` not in [ANNOTATION_TYPES]
     * - `text` null/empty/blank
     *
     * The page is the lowest page among the positions, or 1 when there are none.
     */
    fun parseAnnotation(json: JSONObject): Annotation2? {
        val id = json.optString("id")
        if (id.isEmpty()) return null

        val documentId = json.optString("document_id")
        if (documentId.isEmpty()) return null

        val rawType = json.optString("type").lowercase()
        if (rawType !in ANNOTATION_TYPES) return null

        // Strip HTML markup and decode common entities, then trim.
        val rawText = if (json.isNull("text")) "" else json.optString("text")
        // Whitespace-only text is rejected before any tag handling.
        val strippedOrNull: String? = if (rawText.isNullOrBlank()) {
            null
        } else {
            // Entities and line breaks are only handled when a listed tag is present; plain text
            // keeps "&amp;" as written.
            val s1 = if (HTML_TAG_PATTERN.containsMatchIn(rawText)) {
                // Break tags become newlines before the general strip would delete them; "a<br>b"
                // becomes "a\nb".
                val withLineBreaks = LINE_BREAK_PATTERN.replace(rawText, "\n")
                val withoutTags = HTML_TAG_PATTERN.replace(withLineBreaks, "")
                // "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
                val entitiesUnescaped = withoutTags
                    .replace("&nbsp;", " ")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&#39;", "'")
                    .replace("&amp;", "&")
                entitiesUnescaped
            } else {
                rawText
            }
            // Text made only of tags, such as "<p></p>", trims to empty and the annotation is
            // dropped.
            s1.trim().toString().ifEmpty { null }
        }
        if (strippedOrNull == null) return null

        val positions = json.optJSONArray("positions")

        val rects = if (positions != null) {
            // Entries in positions that are not objects are skipped.
            MutableList(positions.length()) { i ->
                positions.optJSONObject(i)
            }.filterNotNull()
        } else {
            emptyList()
        }

        val rectList = rects.mapNotNull { rect ->
            val tl = rect.optJSONObject("top_left") ?: return@mapNotNull null
            // A position missing either corner is dropped; a page below 1 becomes 1.
            val br = rect.optJSONObject("bottom_right") ?: return@mapNotNull null
            val page = rect
                .optInt("page", 1)
                .let { if (it < 1) 1 else it }
            AnnotationRect(
                x1 = tl.optDouble("x", 0.0),
                y1 = tl.optDouble("y", 0.0),
                x2 = br.optDouble("x", 0.0),
                y2 = br.optDouble("y", 0.0),
                page = page,
            )
        }

        val basePage = rectList.minByOrNull { it.page }?.page ?: 1

        val subtype: String = if (rawType == "underline") {
            "underline"
        } else {
            // A rectangle counts as a box when it spans more than 1.0 on either axis; x1=10,
            // x2=10.5, y1=y2=20 does not.
            val hasBbox = rectList.any { r ->
                abs(r.x1 - r.x2) > 1.0 || abs(r.y1 - r.y2) > 1.0
            }
            if (hasBbox) "highlight" else if (rawType == "highlight") "highlight" else "sticky_note"
        }

        val colorObj = json.optJSONObject("color")
        val colorArgb = if (colorObj != null) {
            // A missing channel reads as 0 and values are clamped; r=300, g=128, b=-5 gives
            // 0xFFFF8000.
            val r = colorObj.optInt("r").coerceIn(0, 255)
            val g = colorObj.optInt("g").coerceIn(0, 255)
            val b = colorObj.optInt("b").coerceIn(0, 255)
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        } else {
            DEFAULT_YELLOW
        }

        val filehash = json
            .optString("filehash")
            .ifEmpty { null }

        // Largest y on the base page.
        val basePageY = rectList
            .filter { it.page == basePage }
            .maxOfOrNull { maxOf(it.y1, it.y2) }
            ?: 0.0

        return Annotation2(
            id = id,
            documentId = documentId,
            filehash = filehash,
            annotationType = subtype,
            pageNumber = basePage,
            text = strippedOrNull,
            color = colorArgb,
            positionY = basePageY,
        )
    }

    /**
     * Syncs the annotations of one document. Two paths:
     *
     * 1. With a stored group key: fetch the deleted IDs, fetch that group's
     *    annotations and save them incrementally with the deletions. Returns
     *    true if any annotation came back or a deletion hit a stored row.
     *    When the deleted IDs can't be fetched and the last sync is at least
     *    an hour old, path 2 is taken instead.
     *
     * 2. Without a group key: fetch all annotations, save them as a full
     *    sync and return true if the stored set changed.
     */
    suspend fun syncAnnotations(
        accountStore: AccountStore,
        documentId: String,
        remoteId: String,
        store: AnnotationStore,
        getSyncNow: () -> String,
    ): Boolean {
        val api = accountStore
        val groupKey = synchronized(store) { store.loadAnnotations(documentId).groupKey }
        val now: String = getSyncNow()

        var deletedIds: Set<String>? = null
        var shouldUseGroupApi = groupKey != null
        if (groupKey != null) {
            deletedIds = try {
                api.getDeletedAnnotationIds(groupKey, remoteId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (deletedIds == null) {
                val refreshedSyncedAt = synchronized(store) {
                    store.loadAnnotations(documentId).syncedAt
                }
                // An unparsable time counts as 0 ms. A gap of 3,599 s keeps the group path with no
                // deletions, and 3,600 s or more falls back to the full sync. If now cannot be
                // parsed the gap is negative, so the group path is kept.
                val lastTimeMillis = refreshedSyncedAt?.let { runCatching { java.time.Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
                val nowMillis = runCatching { java.time.Instant.parse(now).toEpochMilli() }.getOrNull() ?: 0L
                val diffSeconds = (nowMillis - lastTimeMillis) / 1000
                shouldUseGroupApi = diffSeconds < 3600
            }
        }

        if (!shouldUseGroupApi || groupKey == null) {
            // Taken before saving so the result compares stored rows before and after, as sets, so
            // order does not count.
            val hashBefore = store.getAnnotations(documentId).toSet()
            val apiList = api.getAnnotations(null, remoteId)
            val parsed = ArrayList<Annotation2>()
            for (i in apiList) {
                val a = parseAnnotation(i) ?: continue
                parsed.add(a)
            }
            store.saveAnnotations(
                documentId,
                parsed,
                emptyList(),
                true,
                now,
            )
            return parsed.toSet() != hashBefore
        }

        val deletedSet = deletedIds ?: emptySet()
        val apiList = api.getAnnotations(groupKey, remoteId)
        val parsed = ArrayList<Annotation2>()
        val parsedIds = mutableSetOf<String>()
        for (i in apiList) {
            val a = parseAnnotation(i) ?: continue
            parsed.add(a)
            parsedIds.add(a.id)
        }
        // An id whose entry fails to parse ends up in missingFromApi; entries without an id are
        // neither saved nor deleted.
        val apiIds = apiList.mapNotNull { it.optString("id").ifEmpty { null } }
        val missingFromApi = apiIds.filter { it !in parsedIds }

        // Entries that came back but could not be parsed are treated as deleted.
        val deletionList = deletedSet + missingFromApi

        // Read before saving, since the save may remove the deleted rows.
        val existingIds = store.getAnnotations(documentId).mapTo(mutableSetOf()) { it.id }
        store.saveAnnotations(
            documentId,
            parsed,
            deletionList,
            false,
            now,
        )
        return parsed.isNotEmpty() || deletionList.any { it in existingIds }
    }

    private const val DEFAULT_YELLOW: Int = 0xFFFFE600.toInt()
}
