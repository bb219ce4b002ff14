package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.File

/** Where [loadRevisions] gets a document's revision view ([provider]) and its revisions ([store]). */
class RevisionLoader(val provider: RevisionViewProvider, val store: RevisionStore)

/** Opens the revision view of a document at a path under a label; null when there is none. */
fun interface RevisionViewProvider {
    suspend fun open(ref: DocumentRef, path: String, label: String): RevisionView?
}

/** A revision view, built from the link of the newest state and an entry for each revision. */
fun interface RevisionView {
    fun build(link: String, entries: List<RevisionEntry>): Any?
}

/**
 * Reads a document's revisions from its revision file: a JSON array of objects with "number"
 * (from 1), "title", "detail", "time" (epoch milliseconds) and "anchor", newest first.
 */
class RevisionStore {
    suspend fun readRevisions(file: File): List<Revision> = withContext(Dispatchers.IO) {
        val array = JSONArray(file.readText())
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            Revision(o.getInt("number"), o.optString("title"), o.optString("detail"), o.optLong("time"),
                o.optString("anchor").ifEmpty { null })
        }
    }
}

/** One saved revision of a document. */
class Revision(val number: Int, val title: String, val detail: String, val time: Long, val anchor: String?)

/** A revision as the view lists it, with the link that opens it. */
class RevisionEntry(val number: Int, val title: String, val detail: String, val time: Long, val link: String)

/**
 * The link that opens revision [index] of [path] in document [refId], for example
 * "bradania://revision?doc=d1&path=a.pdf&index=0&label=v2#p3".
 */
fun revisionLink(refId: String?, label: String?, path: String, index: Int, anchor: String?, query: String?): String {
    val builder = Uri.Builder().scheme("bradania").authority("revision")
    if (refId != null) builder.appendQueryParameter("doc", refId)
    builder.appendQueryParameter("path", path).appendQueryParameter("index", index.toString())
    if (label != null) builder.appendQueryParameter("label", label)
    if (query != null) builder.appendQueryParameter("q", query)
    if (anchor != null) builder.fragment(anchor)
    return builder.build().toString()
}
