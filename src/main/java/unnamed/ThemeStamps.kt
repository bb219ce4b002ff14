package unnamed

import java.io.File

/** Reads the stamps found at the given marker lines of theme files, by line (CitationCatalog.stripThemeStamps). */
typealias StampLoader = suspend (HashSet<Int>) -> Map<Int, List<String>>

/** A folder of theme files that margin stamps are swept out of. */
class Workspace(root: File) {
    @JvmField
    val files = WorkspaceFiles(root)
}

/** The theme files of a workspace: every regular file right in its folder, in name order, as UTF-8 text. */
class WorkspaceFiles(private val dir: File) {

    private fun list(): List<File> = (dir.listFiles() ?: emptyArray()).filter { it.isFile }.sortedBy { it.name }

    /** The text of every file. */
    fun readAll(): List<String> = list().map { it.readText(Charsets.UTF_8) }

    /** Writes edit's result into each file for which it gives one; the names of the files written. */
    fun rewrite(edit: (String) -> String?): List<String> {
        val written = ArrayList<String>()
        for (file in list()) {
            val text = file.readText(Charsets.UTF_8)
            val changed = edit(text) ?: continue
            if (changed != text) {
                file.writeText(changed, Charsets.UTF_8)
                written.add(file.name)
            }
        }
        return written
    }
}

/** Which margin markers a sweep handles: those of the given sections and kinds (null: any). */
class ThemeFilter(private val sections: Set<String>?, private val kinds: Set<String>?) {
    fun accepts(section: String, kind: String): Boolean =
        (sections == null || sections.contains(section)) && (kinds == null || kinds.contains(kind))
}

/** A margin marker of a theme file: its section and kind, and the index of its line. */
class MarginMarker(@JvmField val section: String, @JvmField val kind: String, @JvmField val line: Int)

/**
 * Finds margin markers in theme sources. A marker is a line "@margin <section> <kind>", optionally
 * after a comment opener (slash-star, "//", "#" or "<!--"); the block it marks is the lines below it up to
 * the next blank line or marker.
 */
object MarginScanner {
    private val MARKER = Regex("""^\s*(?:/\*|//|#|<!--)?\s*@margin\s+(\S+)\s+(\S+)""")
    private val COMMENT = Regex("""^\s*(?:/\*|\*|//|#|<!--|-->)""")

    /** Every marker of source, in line order. */
    @JvmStatic
    fun markers(source: String): List<MarginMarker> =
        source.lines().mapIndexedNotNull { index, line ->
            MARKER.find(line)?.let { MarginMarker(it.groupValues[1], it.groupValues[2], index) }
        }

    /** The lines of marker's block; null when it has none. */
    @JvmStatic
    fun blockRange(marker: MarginMarker, lines: List<String>): IntRange? {
        val first = marker.line + 1
        var end = first
        while (end < lines.size && lines[end].isNotBlank() && !MARKER.containsMatchIn(lines[end])) {
            end++
        }
        return if (end > first) first until end else null
    }

    /** A block's lines split into its text and its comment lines. */
    @JvmStatic
    fun splitBlock(lines: List<String>): Pair<List<String>, List<String>> = lines.partition { !COMMENT.containsMatchIn(it) }
}

/**
 * Edits of theme file texts. Kind 27 strips stamps (CitationCatalog.stripStamps) out of a file that
 * has a marker the filter accepts; other files are left alone (null).
 */
class StampEdits(private val stamps: List<String>, private val filter: ThemeFilter, private val kind: Int) : (String) -> String? {
    override fun invoke(text: String): String? = when (kind) {
        27 -> if (MarginScanner.markers(text).any { filter.accepts(it.section, it.kind) }) {
            CitationCatalog.stripStamps(stamps, text)
        } else {
            null
        }
        else -> throw IllegalStateException("StampEdits has no kind $kind")
    }
}

/** Orderings of strings: kind 9 puts longer ones first, equal lengths in natural order. */
class Orderings(private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int = when (kind) {
        9 -> if (a.length != b.length) b.length.compareTo(a.length) else a.compareTo(b)
        else -> throw IllegalStateException("Orderings has no kind $kind")
    }
}
