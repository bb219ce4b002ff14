package unnamed

/** The name a PDF should get, the server whose record gave it, and whether it is the current name. */
data class RenameResult(val newName: String?, val source: LookupSource?, val unchanged: Boolean) {
    companion object {
        /** No new name. */
        val NONE = RenameResult(null, null, false)
    }
}

/** What one rename attempt came to, as the diagnostics log it. */
enum class RenameOutcome(val label: String) {
    RENAMED("renamed"),
    UNCHANGED("unchanged"),
    UNIDENTIFIED("unidentified"),
}

/** Where the renamer's diagnostics go; [sink] is a [DiagnosticSink]. */
class Diagnostics(val sink: Any)

/** The folder a PDF is renamed in, by the names of its other files. */
class Source(val takenNames: Set<String>)

/** A record found for a PDF's ids: the server that gave it and the file name stem it makes. */
class LookupHit(val source: LookupSource, val record: String)

/** Looks a record up for the ids a PDF holds. */
fun interface Lookup {
    suspend fun find(ids: ExtractedIds): LookupHit?
}

/** Spells text in ASCII only, through the search-text normalizer; "" when nothing of it is left. */
object AsciiFolding {
    fun fold(text: String): String = SearchUtils.normalizeSearchText(text) ?: ""
}
