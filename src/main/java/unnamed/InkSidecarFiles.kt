package unnamed

import org.json.JSONObject
import java.io.File

/**
 * The document's ink sidecar file beside the PDF, the one [InkSidecar] keeps and the ink indexer
 * reads: "paper.pdf" gives "paper.bradania-ink.json". A name without ".pdf" keeps its whole name
 * before the suffix.
 */
fun inkFileFor(pdf: File): File =
    File(pdf.parentFile, pdf.name.removeSuffix(".pdf") + ".bradania-ink.json")

/**
 * The bytes of an ink file when they hold an ink document worth merging: a JSON object with a
 * non-empty "pdf" or "reading" list. Anything else, unreadable JSON included, gives null.
 */
fun parseInkDocument(bytes: ByteArray): ByteArray? {
    val json = runCatching { JSONObject(String(bytes, Charsets.UTF_8)) }.getOrNull() ?: return null
    return if (InkJson.hasStrokes(json)) bytes else null
}
