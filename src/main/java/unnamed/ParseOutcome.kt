package unnamed

/**
 * What adding a reference to the catalog came to: a new catalog [ParseSuccess.value], or
 * [ParseFailure] when the catalog already held it as [ParseFailure.item].
 */
sealed interface ParseOutcome<out T>

/** The reference was added; [value] is the new catalog item. */
data class ParseSuccess<out T>(val value: T) : ParseOutcome<T>

/** Nothing was added: the catalog already holds the reference as [item]. */
data class ParseFailure(val item: CatalogItem) : ParseOutcome<Nothing>
