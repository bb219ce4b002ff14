package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * A text search through one PDF's pages, as [RetryingRequestCoroutine.collectMatches] fills it:
 * the search starts at page [startPage] of [pageCount] and wraps around. The matches found so far,
 * the chosen one (-1 while none) and whether the search still runs are Compose state;
 * [onMatchesChanged] and [onSearchDone] tell the screen.
 */
class PageMatchSearch(
    private val startPage: Int,
    private val pageCount: Int,
    private val onMatchesChanged: () -> Unit,
    private val onSearchDone: () -> Unit,
) {
    val matchList = mutableStateOf(emptyList<SearchHit>())
    val selectedMatch: IntState = IntState.of(-1)
    val isSearching = mutableStateOf(true)

    fun startPage(): Int = startPage

    fun pageCount(): Int = pageCount

    /** The matches found so far, in page order. */
    fun matches(): List<SearchHit> = matchList.value

    fun selectMatch(index: Int) = selectedMatch.set(index)

    fun onMatchesChanged() = onMatchesChanged.invoke()

    fun onSearchDone() = onSearchDone.invoke()
}
