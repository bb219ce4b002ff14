/*
 * Asks the native core for the reading-outline anchor of text on a page with a title, and reads
 * its JSON reply into a TextPosition; a thrown error, an empty reply or a missing block id gives
 * null.
 */
@file:JvmName("TextPositionLookup")

package unnamed

import com.bradania.mendeley.core.BradaniaCore
import org.json.JSONObject

fun locateTextPosition(text: String, page: Int, title: String): TextPosition? {
    val json = JSONObject().put("title", title).put("page", page).toString()
    val bytes = runCatching {
        BradaniaCore.readingOutlineAnchor(text.toByteArray(Charsets.UTF_8), json.toByteArray(Charsets.UTF_8))
    }.getOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?: return null

    val root = runCatching {
        JSONObject(String(bytes, Charsets.UTF_8))
    }.getOrNull() ?: return null

    val blockId = root.optString("blockID")
    if (blockId.isEmpty()) {
        return null
    }

    // A reply without characterIndex points at offset 0, the start of the block.
    return TextPosition(blockId, root.optInt("characterIndex", 0))
}
