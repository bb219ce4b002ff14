/*
 * Posts form data for a token, retrying after one early I/O failure and after up to four 429
 * responses, then parses the reply. Also searches all pages of a PDF from the start page,
 * publishing the sorted hits as they grow and picking one. Both rethrow cancellation rather than
 * treating it as a failure.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import java.io.IOException

class RetryingRequestCoroutine {

    suspend fun requestWithRetry(
        scope: CoroutineScope,
        owner: AccountStore,
        body: FormData,
        filePath: String?,
    ): TokenInfo? {
        var throttleAttempt = 0
        var errorAttempt = 0
        // The request is built once, and each attempt makes its own copy through newBuilder.
        val requestBase = RequestWrapper(RequestBuilder(12).apply {
            normalizeUrl(owner.clientName)
            addHeader("X-Bradania-Client", ClientConstants.VALUE)
            addHeader("User-Agent", "Folio-Android/0.1")
            setMethod("POST", body)
        })
        // A retry may replace client with authLazy's value, so later attempts use that client.
        var client = owner.httpClient
        while (true) {
            val df = RetryTag()
            val response = try {
                val builder = requestBase.newBuilder()
                // A fresh RetryTag goes with each attempt, so the classifier reads the flag
                // from the failed attempt only.
                builder.putTypedValue(RetryTag::class.java, df)
                CallBuilder(client, RequestWrapper(builder), false).execute()
            } catch (e: IOException) {
                // A cancelled scope throws here, before the failure is counted or retried.
                scope.coroutineContext.ensureActive()
                errorAttempt++
                // Only the first failure is retried, and only for the first two error kinds.
                val delaySec = if (errorAttempt == 1) {
                    // The wait is the first entry of pauses; an empty list means no retry and e is
                    // rethrown.
                    owner.oauthConfig.pauses.firstOrNull()?.takeIf {
                        when (RetryClassifier.classify(e, df.sent).ordinal) {
                            0, 1 -> true
                            2, 3, 4 -> false
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    null
                }
                // A retry also needs RetryGate.gate() to return false; if it throws, that counts
                // as false.
                if (delaySec != null && !runCatching { RetryGate.gate() }.getOrDefault(false)) {
                    client = owner.authLazy.value
                    // Seconds become milliseconds: a pause of 1.5 waits 1500 ms.
                    delay((delaySec * 1000.0).toLong())
                    continue
                }
                throw e
            }
            // Too many requests: wait as the headers and attempt count say, at most four times.
            if (response.statusCode == 429 && throttleAttempt < 4) {
                throttleAttempt++
                val waitSec = PaperTools.retryDelaySeconds(response.headers, throttleAttempt)
                // The 429 response is closed before the wait.
                response.close()
                delay((waitSec * 1000.0).toLong())
                continue
            }
            // use closes the response after parsing, even if parsing throws.
            return response.use { owner.parseTokenResponse(it, filePath) }
        }
    }

    suspend fun collectMatches(
        owner: PageMatchSearch,
        pageLoader: PdfPageCache,
        filePath: String,
    ) {
        // For example, start page 3 of 5 pages visits 3, 4, 0, 1, 2.
        val safeIndex = owner.startPage()
        val endIndex = owner.pageCount()
        val collected = ArrayList<SearchHit>()
        // Search from the start page to the end, then wrap around to the first page.
        for (page in (safeIndex until endIndex) + (0 until safeIndex)) {
            // A page that fails is skipped; only cancellation stops the search.
            val pageMatches = runCatching { pageLoader.searchPage(page, filePath) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
            if (pageMatches == null || pageMatches.isEmpty()) continue
            collected.addAll(pageMatches)
            // The whole collected list is re-sorted after each page, first by the
            // AccessorFunction(10) key, then by the AccessorFunction(11) key.
            val merged = collected.sortedWith(
                compareBy<SearchHit>(
                    AccessorFunction(10) as (SearchHit) -> Comparable<*>?,
                    AccessorFunction(11) as (SearchHit) -> Comparable<*>?,
                ),
            )
            owner.matchList.value = merged
            // If nothing is selected yet, selects the first match at or after the start page, or
            // index 0 when every match lies before it.
            if (owner.selectedMatch.get() < 0) {
                owner.selectMatch(owner.matches()
                    .indexOfFirst { it.pageIndex >= safeIndex }
                    .takeIf { it >= 0 } ?: 0)
            }
            owner.onMatchesChanged()
        }
        // Reached after all pages, even with no matches; the tracked count is the size of
        // matches().
        owner.isSearching.value = false
        owner.onSearchDone()
        Analytics.trackSearch(Analytics.countWords(filePath), owner.matches().size, ReadingMode.PDF)
    }
}
