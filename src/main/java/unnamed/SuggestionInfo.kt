package unnamed

/** A catalog [item] offered for a reference, with the [kind] of identifier it matched ("DOI" or "arXiv"). */
data class SuggestionInfo(val item: CatalogItem, val kind: String)
