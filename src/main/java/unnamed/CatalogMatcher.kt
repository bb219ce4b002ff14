package unnamed

import com.bradania.mendeley.mendeley.MendeleyApiException
import com.bradania.mendeley.mendeley.MendeleyAuthException
import org.json.JSONObject
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Identifier normalization and matching for the reading scout: finding a
 * reference in the catalog by DOI or arXiv id, looking it up, and creating a
 * catalog document for a new one.
 */
object CatalogMatcher {

    /** Trailing arXiv version suffix such as `v2`. */
    val versionSuffixPattern = Regex("""v[0-9]+$""")

    /**
     * The document among [entries] whose DOI or arXiv id matches the
     * reference, otherwise the first one.
     */
    fun findMatchingEntry(
        entries: List<JSONObject>,
        ctx: ReferenceContext,
    ): JSONObject? =
        entries.firstOrNull { entry ->
            val identifiers = entry.optJSONObject("identifiers")
            // ctx.text is compared as it is, so it matches only when it already is a lowercase DOI
            // starting at "10.".
            if (normalizeDoi(identifiers?.opt("doi") as? String) == ctx.text) {
                true
            } else {
                val arxiv = SharedHelpers.extractArxivId(ctx.text)
                arxiv != null && normalizeArxivId(identifiers?.opt("arxiv") as? String) == arxiv
            }
        } ?: entries.firstOrNull()

    /**
     * The catalog item matching the reference's identifiers, otherwise the
     * identifiers of [api].
     */
    fun findBestMatch(
        ctx: ReferenceContext,
        api: ReferenceMetadata?,
        catalog: List<CatalogItem>,
    ): CatalogItem? {
        val arxiv = SharedHelpers.extractArxivId(ctx.text)
        return matchByIdentifier(ctx.text, arxiv, catalog)
            ?: api?.let { matchByIdentifier(it.doi, it.arxivId, catalog) }
    }

    fun matchByIdentifier(doi: String?, arxiv: String?, catalog: List<CatalogItem>): CatalogItem? {
        val dn = normalizeDoi(doi)
        // Without a usable arXiv id, one found inside the normalized DOI is used.
        val an = normalizeArxivId(arxiv) ?: SharedHelpers.extractArxivId(dn)
        // A DOI match wins over any arXiv match.
        if (dn != null) catalog.firstOrNull { normalizeDoi(it.doi) == dn }?.let { return it }
        if (an == null) return null
        // A catalog item matches by its own arXiv id or by one found in its DOI.
        return catalog.firstOrNull { normalizeArxivId(it.arxivId) == an || SharedHelpers.extractArxivId(normalizeDoi(it.doi)) == an }
    }

    @JvmStatic fun normalizeArxivId(raw: String?): String? {
        val lower = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
        // Example: " arXiv:2101.00001v2 " becomes "2101.00001".
        val stripped = (if (lower.startsWith("arxiv:")) lower.substring(6).trim() else lower)
            .replace(versionSuffixPattern, "")
        // Ids with characters other than digits must contain a dot.
        if (!stripped.replace(".", "").all { it.isDigit() } && !stripped.contains('.')) return null
        // Input that was only a version suffix, such as "v3", ends up empty and yields null.
        return stripped.takeIf { it.isNotEmpty() }
    }

    /** DOIs compared case-fold and prefix-trimmed; null when blank. */
    fun normalizeDoi(raw: String?): String? {
        val lower = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
        // A stored `https://doi.org/10.…` must still match a bare `10.…`:
        // trim everything before the "10." registrant code.
        val doiStart = lower.indexOf("10.")
        return (if (doiStart >= 0) lower.substring(doiStart) else lower).takeIf { it.isNotEmpty() }
    }

    /**
     * Adds the entry to the catalog unless an identifier match is already
     * there. A 400 for a non-generic type is retried once as a generic
     * entry; failures are classified and logged.
     */
    suspend fun lookupCatalog(
        api: ReferenceMetadata,
        ctx: ReferenceContext,
        catalog: List<CatalogItem>,
        deps: ReferenceOptions,
    ): FetchOutcome<ParseOutcome<CatalogItem>> {
        // An existing match is returned without calling the store.
        findBestMatch(ctx, api, catalog)?.let { return FetchSuccess(ParseFailure(it)) }
        return try {
            val item = try {
                deps.store.createDocument(api.toJson(), Instant.now())
            } catch (e: MendeleyApiException) {
                // There is at most one retry. Auth errors, other statuses and entries that are
                // already generic go to the outer handler.
                if (e.statusCode != 400 || e is MendeleyAuthException || api.type == "generic") throw e
                Telemetry.logEvent("scout", "add \u00b7 ${api.type} refused (400), sent as generic", "")
                deps.store.createDocument(ReferenceMetadata.asGeneric(api).toJson(), Instant.now())
            }
            FetchSuccess(ParseSuccess(item))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure of the generic retry also lands here.
            val failure = ErrorClassifier.classify(e)
            Telemetry.logFailure("scout", "add", failure.name.lowercase())
            FetchFailure(failure)
        }
    }

    /**
     * Looks the reference up: first among the catalog documents, then, if
     * allowed, online — by arXiv id when the text carries one, otherwise by
     * the text itself.
     */
    suspend fun lookupOnline(
        ctx: ReferenceContext,
        deps: ReferenceOptions,
        lookupAllowed: Boolean,
    ): FetchOutcome<ReferenceMetadata> {
        val identifier = SharedHelpers.extractArxivId(ctx.text)
        // A failing catalog lookup does not abort the online lookup unless
        // the user is signed out or offline.
        val reused = try {
            // The title is sent only when the text has no arXiv id, so the two are never sent
            // together.
            // A DOI is asked through LookupContinuation's catalog step (kind 0).
            @Suppress("UNCHECKED_CAST")
            val documents = if (identifier == null) LookupContinuation(0, deps, ctx.text).lookup() as List<JSONObject>
            else deps.store.lookupCatalog(doi = null, arxiv = identifier)
            findMatchingEntry(documents, ctx)?.let { ReferenceParser.fromMendeley(it, ctx) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val failure = ErrorClassifier.classify(e)
            // Being signed out or offline ends the lookup before the online step, even when
            // lookups are allowed.
            if (failure == LookupStatus.SIGNED_OUT || failure == LookupStatus.OFFLINE) return FetchFailure(failure)
            Telemetry.logFailure("scout", "catalog lookup", e::class.simpleName ?: "")
            null
        }
        // A catalog hit is returned even when online lookups are off.
        if (reused != null) return FetchSuccess(reused)
        if (!lookupAllowed) return FetchFailure(LookupStatus.LOOKUP_OFF)
        return try {
            val entry = if (identifier != null) {
                deps.catalogClient.fetchArxivEntry(identifier)?.let { ReferenceParser.fromArxiv(it, identifier) }
            } else {
                deps.catalogClient.fetchCrossrefWork(ctx.text)?.let { ReferenceParser.fromCrossref(it, ctx) }
            }
            if (entry != null) FetchSuccess(entry) else FetchFailure(LookupStatus.NOT_FOUND)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Telemetry.logFailure("scout", "online lookup", e::class.simpleName ?: "")
            FetchFailure(
                if (ErrorClassifier.classify(e) == LookupStatus.OFFLINE) LookupStatus.NOT_FOUND
                else LookupStatus.FAILED,
            )
        }
    }

}
