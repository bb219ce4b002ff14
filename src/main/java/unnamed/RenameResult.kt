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

/** Spells text in ASCII only. */
object AsciiFolding {
    /**
     * Letters without a combining mark take their spelling from [LinkRenamer.DIACRITIC_REPLACEMENTS],
     * marks go after NFD, other characters above 127 are dropped, and whitespace runs collapse.
     */
    fun fold(text: String): String {
        val mapped = text.map { LinkRenamer.DIACRITIC_REPLACEMENTS[it] ?: it.toString() }.joinToString("")
        val noMarks = LinkRenamer.DIACRITIC_MARKS.replace(java.text.Normalizer.normalize(mapped, java.text.Normalizer.Form.NFD), "")
        return LinkRenamer.WHITESPACE.split(noMarks.filter { it.code < 128 }).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
