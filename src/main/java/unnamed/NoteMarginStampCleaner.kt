package unnamed

import com.bradania.mendeley.mendeley.MendeleyApiException
import java.security.MessageDigest
import java.util.concurrent.CancellationException

/**
 * Takes margin stamps out of a document's notes in Mendeley and remembers, per
 * document, that the check was settled.
 */
internal object NoteMarginStampCleaner {
    // Keys of the documents whose cleanup is running right now.
    @JvmField
    val pendingKeys = KeyedLocks(20)

    const val PREF_KEY_NOTE_CHECKED_PREFIX = "mendeley.noteMarginStamps.checked."

    // Reads the notes, takes the stamps out of the marked ranges and writes the
    // result back, reading and trying once more when the write meets a version
    // conflict (412). CLEAN when nothing was taken out, UNDATED when the notes
    // carry no readable last-modified time, and null when both attempts met a
    // conflict.
    suspend fun writeNotesWithRetry(
        stamps: ArrayList<String>,
        reader: NotesReader,
        writer: NotesWriter,
        docUuid: String,
    ): StampOutcome? {
        repeat(2) {
            val snapshot = reader.invoke()
            val notes = snapshot.notes
            val lastModified = snapshot.lastModified
            if (notes != null) {
                // The stamps are looked for both as plain text and HTML-escaped.
                val trimmed = stamps.map { it.trim() }
                val escaped = stamps.map {
                    it.trim()
                        .replace("&", "&amp;")
                        .replace("<", "&lt;")
                        .replace(">", "&gt;")
                        .replace("\"", "&quot;")
                }
                // Only candidates of at least 16 characters are matched, so shorter stamp bodies
                // are never taken out; with none left the notes count as CLEAN.
                val candidates = (trimmed + escaped).filter { it.length >= 16 }.distinct()
                val cleaned: String? = if (candidates.isNotEmpty() && notes.length != 0) {
                    val markers = NoteTextUtil.findBlocks(notes)
                    val markedRanges = NoteTextUtil.findNotesRanges(markers)
                    val ranges: List<IntRange> = if (markedRanges.isEmpty()) {
                        // With no marked ranges, at most one fallback range is searched; when it
                        // is null too, nothing changes.
                        listOfNotNull(NoteTextUtil.findLegacyRange(notes, docUuid, markers))
                    } else {
                        markedRanges
                    }
                    if (ranges.isNotEmpty()) {
                        val builder = StringBuilder(notes)
                        var changed = false
                        // Replaced from the end so earlier ranges keep their offsets.
                        for (range in ranges.sortedByDescending { it.first }) {
                            // IntRange is inclusive, so one past last gives the exclusive end that
                            // substring and replace expect.
                            val end = range.last + 1
                            val segment = builder.substring(range.first, end)
                            val replaced = NoteTextUtil.SPAN_WRAPPED_TEXT.replace(segment) { match ->
                                if (candidates.any { match.value.contains(it) }) {
                                    changed = true
                                    ""
                                } else {
                                    match.value
                                }
                            }
                            builder.replace(range.first, end, replaced)
                        }
                        val result = builder.toString()
                        // Null when no match was removed, so unchanged notes are never written
                        // back.
                        if (changed) result else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (cleaned != null) {
                    // Checked before writing: notes whose last-modified value does not parse are
                    // never written.
                    if (NoteTextUtil.formatHttpDate(lastModified) == null) return StampOutcome.UNDATED
                    try {
                        writer.write(cleaned, lastModified)
                        return StampOutcome.WRITTEN
                    } catch (e: MendeleyApiException) {
                        if (e.statusCode != 412) throw e
                        // A 412 ends this attempt only; the next pass reads the notes and their
                        // last-modified time again.
                        return@repeat
                    }
                }
            }
            // Reached when the notes are null or nothing was taken out.
            return StampOutcome.CLEAN
        }
        // Reached only after both attempts met a 412.
        return null
    }

    // Returns the outcome of the cleanup, or null when nothing was settled: the
    // document was already checked, its cleanup is running, it has no stamps, a
    // write kept meeting conflicts, or the notes could not be read or written.
    suspend fun cleanMarginStamp(
        openNotesReader: suspend () -> ByteArray?,
        fileHash: String,
        userId: String,
        docUuid: String,
        canWriteToDocuments: Boolean,
        docTitle: NotesReader,
        docId: NotesWriter,
        library: NoteStore,
    ): StampOutcome? {
        // Local accounts, empty hashes or users, and documents that may not be written are never
        // touched.
        if (fileHash.length == 0 || userId.length == 0 || userId.startsWith("local:") || !canWriteToDocuments) {
            return null
        }
        val checkedKey = PREF_KEY_NOTE_CHECKED_PREFIX +
            arrayOf(fileHash, userId).joinToString("\u001F")
        val checked = library.preferences.getString(checkedKey, null)
        // A stored "none" is treated like no entry, so the check runs again.
        if (checked != null && checked != "none") return null
        // One attempt per document at a time.
        val stampKey = arrayOf(fileHash, userId).joinToString("\u001F")
        val keys = pendingKeys.keys as HashSet<String>
        // The add is synchronized on the shared set, so only one caller gets true for a key.
        val added = synchronized(keys) { keys.add(stampKey) }
        if (!added) return null
        try {
            val stamps = NoteMarginStampParser.distinctBodies(openNotesReader.invoke())
            if (stamps.isEmpty()) return null
            val joined = stamps.distinct().sorted().joinToString("\u001F")
            val digest = MessageDigest.getInstance("SHA-256").digest(joined.toByteArray(Charsets.UTF_8))
            val stampHash = digest.joinToString("") { "%02x".format(it) }
            val outcome = writeNotesWithRetry(stamps, docTitle, docId, docUuid)
            if (outcome == null) {
                AppLog.d("mendeley-note", "document notes edited twice while a margin stamp was taken out; tried again later", "")
                return null
            }
            if (outcome == StampOutcome.UNDATED) {
                AppLog.d("mendeley-note", "document notes without a readable last_modified; margin stamp left for a later open", "")
                return null
            }
            library.markChecked(stampHash, fileHash, userId)
            if (outcome == StampOutcome.WRITTEN) {
                AppLog.d("mendeley-note", "margin stamp taken out of the document's notes in Mendeley", "")
            }
            return outcome
        } catch (e: CancellationException) {
            throw e
        } catch (e: MendeleyApiException) {
            // A document this account may not write is remembered as settled;
            // other failures are tried again next time.
            val code = e.statusCode
            if (code != 403 && code != 404) {
                AppLog.d("mendeley-note", "document notes not cleaned of a margin stamp: HTTP $code", "")
            } else {
                // The status code is stored in place of a stamp hash, so the document is not tried
                // again.
                library.markChecked(code.toString(), fileHash, userId)
                AppLog.d("mendeley-note", "document notes not writable (${e.statusCode}); margin stamp left", "")
            }
        } catch (e: Exception) {
            AppLog.d("mendeley-note", "document notes not cleaned of a margin stamp: ${e::class.simpleName}", "")
        } finally {
            // Runs on every exit, including the early returns above, so the key never stays held.
            pendingKeys.release(stampKey)
        }
        return null
    }

}
