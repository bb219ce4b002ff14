/*
 * Tracks how one cited reference matches a catalog list, through an observable LookupState.
 * searchBest runs once: it fetches catalog items, tries a direct match, then an online lookup, and
 * finally a title-similarity fallback. resolve continues only from LookupFound, and retrieves
 * through lookupCatalog. getSuggestion and getDisplayResult derive view data from whichever state
 * is current. result holds a fuzzy candidate and lastError holds the last retrieval error.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CitationLookup(
    val request: ReferenceContext,
    initial: CatalogItem?,
    val options: ReferenceOptions,
    val fetcher: DrawFunction,
    val connectivityCheck: ConnectivityCheck,
) {
    /**
     * Set on the first searchBest call, so a second call returns at once even if the state later
     * goes back to LookupIdle.
     */
    var started: Boolean = false

    val state: MutableState2
    val result: MutableState2
    val lastError: MutableState2

    init {
        // With an initial item the lookup starts in Exists, so searchBest later skips fetching
        // entirely.
        val v = if (initial != null) {
            Exists(initial)
        } else {
            LookupIdle
        }
        state = StateFactory.mutableStateOf(v)
        result = StateFactory.mutableStateOf(null)
        lastError = StateFactory.mutableStateOf(null)
    }

    suspend fun resolve(): Any? {
        // Any state other than LookupFound, or a LookupFound without an entry, returns null and
        // changes nothing.
        val found = getState() as? LookupFound ?: return null
        val entry = found.entry ?: return null
        // Cleared before retrieving so an error from an earlier attempt is not shown during
        // LookupRetrieving.
        lastError.value = null
        setState(LookupRetrieving(entry))
        val o = try {
            suspendCoroutineUninterceptedOrReturn<Any?> { fetcher.invoke(it) } as List<CatalogItem>
        } catch (e: Throwable) {
            Failure(e)
        }
        // A failed fetch becomes an empty catalog list, so lookupCatalog still runs with no local
        // items.
        val list = if (o is Failure) emptyList() else o as List<CatalogItem>
        val outcome = CatalogMatcher.lookupCatalog(entry, request, list, options)
        if (outcome is FetchSuccess) {
            val parsed = outcome.value as ParseOutcome
            if (parsed is ParseSuccess) {
                return parsed.value
            }
            if (parsed is ParseFailure) {
                // The item carried by ParseFailure becomes the Exists row, which getSuggestion and
                // getDisplayResult then read.
                setState(Exists(parsed.item))
                return null
            }
            ProviderOptionsSupport.throwNoWhenBranchMatched()
            return null
        }
        if (outcome is FetchFailure) {
            lastError.value = outcome.error
            // Going back to LookupFound lets resolve be called again, while lastError explains the
            // failure.
            setState(LookupFound(entry))
            return null
        }
        ProviderOptionsSupport.throwNoWhenBranchMatched()
        return null
    }

    fun getSuggestion(): SuggestionInfo? {
        val current = getState()
        if (current is Exists) {
            val item = current.row
            val id = request.identifier
            // "arXiv" is chosen only when the item's normalized DOI differs from the request
            // identifier and an arXiv id can be extracted from that identifier. In every other
            // case the label is "DOI".
            val kind = if (CatalogMatcher.normalizeDoi(item.doi) != id &&
                SharedHelpers.extractArxivId(id) != null
            ) {
                "arXiv"
            } else {
                "DOI"
            }
            return SuggestionInfo(item, kind)
        }
        return null
    }

    fun getDisplayResult(): ReferenceMetadata? {
        val current = getState()
        if (current is LookupFound) {
            return current.entry
        }
        if (current is LookupRetrieving) {
            return current.entry
        }
        if (current is Exists) {
            val item = current.row
            // These pieces serve two purposes: they are the fallback name list, and for each index
            // they give the trailing part that is split off that name.
            val list = StringUtils.split(item.authorsText, arrayOf(", "), 6)
            val o = item.authorNames
            val list1 = if (o.isEmpty()) {
                val list2 = ArrayList<String>()
                for (o2 in list) {
                    if (!StringUtils.isBlank(o2)) {
                        list2.add(o2)
                    }
                }
                list2
            } else {
                o
            }
            val list3 = ArrayList<PersonName>(CollectionUtils.collectionSizeOrDefault(list1, 10))
            var i5 = 0
            // For example, the name "Jane Smith" with the piece "Smith" at the same index becomes
            // PersonName("Jane", "Smith"). If the piece is empty, missing or not at the end of the
            // name, the result is PersonName("", name).
            for (o3 in list1) {
                val i2 = i5 + 1
                val s = o3 as String
                val s2 = CollectionHelper.getOrNull(i5, list) as String?
                var s3 = if (s2 != null) StringUtils.trim(s2).toString() else null
                if (s3 == null) {
                    s3 = ""
                }
                val personName = if (s3.isEmpty() || !IntParser.endsWith(s, s3, false)) {
                    PersonName("", s)
                } else {
                    PersonName(StringUtils.trim(StringUtils.dropLast(s3.length, s)).toString(), s3)
                }
                list3.add(personName)
                i5 = i2
            }
            // A library row is always shown as type "journal" with source LIBRARY.
            return ReferenceMetadata(item.title, list3, item.year, item.venue, item.doi, item.link, "journal", ReferenceSource.LIBRARY)
        }
        // LookupIdle and LookupFailed have nothing to display.
        if (current != LookupIdle && current !is LookupFailed) {
            ProviderOptionsSupport.throwNoWhenBranchMatched()
            return null
        }
        return null
    }

    fun getState(): LookupState {
        return state.value as LookupState
    }

    /** The lookup's state, as a [SyncController2] reads it. */
    fun phase(): LookupState = getState()

    suspend fun searchBest() {
        if (started) {
            return
        }
        started = true
        // The started flag stays true even when this returns, so a lookup that was not idle at its
        // first call is never searched.
        if (getState() != LookupIdle) {
            return
        }
        val o = try {
            suspendCoroutineUninterceptedOrReturn<Any?> { fetcher.invoke(it) } as List<CatalogItem>
        } catch (e: Throwable) {
            Failure(e)
        }
        val list = if (o is Failure) emptyList() else o as List<CatalogItem>
        // The first attempt matches the request alone against the local catalog.
        val match = CatalogMatcher.findBestMatch(request, null, list)
        if (match != null) {
            setState(Exists(match))
            return
        }
        val booleanValue = connectivityCheck.invoke() as Boolean
        val outcome = CatalogMatcher.lookupOnline(request, options, booleanValue)
        if (outcome is FetchSuccess) {
            val entry = outcome.value as ReferenceMetadata
            // The second attempt matches again, this time using the metadata found online.
            val entryMatch = CatalogMatcher.findBestMatch(request, entry, list)
            if (entryMatch != null) {
                setState(Exists(entryMatch))
                return
            } else {
                var bestMatch: CatalogItem? = null
                val s = SimilarityMetrics.normalize(entry.title)
                // Normalized titles shorter than 4 characters skip the fuzzy step, which leaves
                // result null.
                if (s.length >= 4) {
                    val scored = ArrayList<ScoredItem>(CollectionUtils.collectionSizeOrDefault(list, 10))
                    for (item in list) {
                        scored.add(ScoredItem(item, SimilarityMetrics.similarity(s, SimilarityMetrics.normalize(item.title))))
                    }
                    val candidates = ArrayList<ScoredItem>()
                    for (candidate in scored) {
                        // Only scores of 0.86 or more count. For example, with scores 0.90 and
                        // 0.87 the item at 0.90 wins, and with 0.85 alone nothing matches.
                        if (candidate.score >= 0.86) {
                            candidates.add(candidate)
                        }
                    }
                    val best = candidates.maxByOrNull { it.score }
                    if (best != null) {
                        bestMatch = best.item
                    }
                }
                // The near match is only offered through result. The state still becomes
                // LookupFound with the online entry, so resolve can proceed.
                result.value = bestMatch
                setState(LookupFound(entry))
                return
            }
        }
        if (outcome !is FetchFailure) {
            ProviderOptionsSupport.throwNoWhenBranchMatched()
            return
        }
        // The online error is kept inside LookupFailed, which getDisplayResult treats as having no
        // result.
        setState(LookupFailed(outcome.error))
    }

    fun setState(vs: LookupState) {
        state.value = vs
    }
}
