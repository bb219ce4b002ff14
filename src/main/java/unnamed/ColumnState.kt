package unnamed

/** What the reader's side column shows: the themes column, the assistant column, or a search query. */
sealed class ColumnState {
    /** The search column holding [query]. */
    data class Value(@JvmField val query: String) : ColumnState()

    /** The themes column of the desktop layout. */
    object Desktop : ColumnState()

    /** The column of the linked assistant. */
    object Assistant : ColumnState()
}
