package unnamed

/** A paper's metadata as the renamer uses it. */
data class PreprintRecord(
    val year: Int?,
    val title: String?,
    val publication: String?,
    val doi: String?,
    val authorNames: List<String>,
) {
    /** Whether the title, the year or every author is missing. */
    fun hasMissingFields(): Boolean = title.isNullOrBlank() || year == null || authorNames.isEmpty()
}

/** Author names cleaned for a record. */
object NameNormalizer {
    /** Collapses whitespace in each name and drops blank ones. */
    fun normalize(names: List<String>): List<String> =
        names.map { it.trim().split(Regex("\\s+")).joinToString(" ") }.filter { it.isNotEmpty() }
}
