package unnamed

import java.time.Instant

/** What a book is made of: its modules and the files found for them (CitationCatalog.buildReport). */
class Inventory(
    @JvmField val name: String,
    @JvmField val modules: List<InventoryModule>,
    @JvmField val candidates: ArrayList<Candidate>
)

/** One module of an inventory: its group and id, the module it sits under (null at the top), and its files. */
class InventoryModule(
    @JvmField val group: String,
    @JvmField val id: String,
    @JvmField val parentId: String?,
    @JvmField val files: List<String>
)

/** The modules picked for books' reports; buildReport uses the rules of its book. */
class ModuleSelection(@JvmField val rules: List<SelectionRule>)

/** Picks one module of a book's inventory, and with transitive also every module below it. */
class SelectionRule(
    @JvmField val bookId: String,
    @JvmField val group: String,
    @JvmField val moduleId: String,
    @JvmField val transitive: Boolean
)

/** Where a reported file comes from: the book's own modules, or a library they use. */
enum class SourceKind {
    OWN,
    LIBRARY
}

/** What loading a candidate file found out about it. */
class CandidateDetails(
    @JvmField val name: String,
    @JvmField val kind: SourceKind,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val version: String?,
    @JvmField val tags: List<String>,
    @JvmField val license: String?,
    @JvmField val source: String?,
    @JvmField val sizeBytes: Long?,
    @JvmField val checksum: String?
) {
    /** The name to show for the file under label: the name itself, or for a renamed duplicate the name with its label. */
    fun labelFor(label: String): String = if (label == name) name else "$name ($label)"
}

/** One reported file while names are made unique: its name, kind, path and candidate id. */
data class Row(val name: String, val kind: SourceKind, val path: String?, val id: String)

/** One file of a report, under the label that is unique within the report. */
data class ReportItem(
    val id: String,
    val label: String,
    val displayName: String,
    val title: String?,
    val description: String?,
    val version: String?,
    val modifiedAt: Instant?,
    val tags: List<String>,
    val license: String?,
    val source: String?,
    val origin: String?,
    val kind: SourceKind,
    val sizeBytes: Long?,
    val checksum: String?
)

/** A book's report: format version, book, when it was taken, the inventory's name and modules, and the files. */
data class Report(
    val version: Int,
    val bookId: String,
    val takenAt: Instant,
    val inventoryName: String,
    val modules: List<InventoryModule>,
    val items: List<ReportItem>
)

/**
 * Sort keys of row indices among rows sharing a name; the first in order keeps the bare name.
 * Kind 5 is the row's kind (own files before library ones), kind 6 its path.
 */
class RowOrderings(private val kind: Int, private val rows: List<Row>) : (Int) -> Comparable<*>? {
    override fun invoke(index: Int): Comparable<*>? = when (kind) {
        5 -> rows[index].kind
        6 -> rows[index].path
        else -> throw IllegalStateException("RowOrderings has no kind $kind")
    }
}

/** Sort keys that are the values themselves (kind 11), the last tie-break of an ordering. */
class ComparableKeys(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(value: Any?): Comparable<*>? = when (kind) {
        11 -> value as Comparable<*>?
        else -> throw IllegalStateException("ComparableKeys has no kind $kind")
    }
}

/**
 * One step of the order in which candidates are loaded (CitationCatalog.collectDetails); ties go
 * to next. Kind 11 puts newer files first (unknown times last), kind 12 orders by path (no path last).
 */
class ComparatorSteps(
    private val kind: Int,
    private val next: Comparator<in IndexedValue<Candidate>>
) : Comparator<IndexedValue<Candidate>> {
    override fun compare(a: IndexedValue<Candidate>, b: IndexedValue<Candidate>): Int {
        val result = when (kind) {
            11 -> compareValues(b.value.modifiedAt, a.value.modifiedAt).let {
                when {
                    a.value.modifiedAt == null && b.value.modifiedAt != null -> 1
                    b.value.modifiedAt == null && a.value.modifiedAt != null -> -1
                    else -> it
                }
            }
            12 -> when {
                a.value.path == null && b.value.path != null -> 1
                b.value.path == null && a.value.path != null -> -1
                else -> compareValues(a.value.path, b.value.path)
            }
            else -> throw IllegalStateException("ComparatorSteps has no kind $kind")
        }
        return if (result != 0) result else next.compare(a, b)
    }
}

/** The last step of the candidates' order: kind 23 keeps the order they were found in. */
class CandidateKeys(private val kind: Int) : Comparator<IndexedValue<Candidate>> {
    override fun compare(a: IndexedValue<Candidate>, b: IndexedValue<Candidate>): Int = when (kind) {
        23 -> a.index.compareTo(b.index)
        else -> throw IllegalStateException("CandidateKeys has no kind $kind")
    }
}
