package unnamed

/** Finds the web page to open for a document that has no PDF to show. */
object NameTool {
    /**
     * The document's own web page when it has one, else its DOI resolved at doi.org; null when it
     * has neither.
     */
    fun webPageFor(item: Document): WebPageLink? {
        val website = item.website?.trim()
        if (!website.isNullOrEmpty()) return WebPageLink(website, WebPageSource.WEBSITE)
        val doi = item.doi?.trim()
        if (!doi.isNullOrEmpty()) return WebPageLink("https://doi.org/$doi", WebPageSource.DOI)
        return null
    }
}

/** A web page of a document and where its address came from. */
data class WebPageLink(val url: String, val source: WebPageSource)

/** Where a document's web page address came from, sent as "source". */
enum class WebPageSource(val label: String) {
    WEBSITE("website"),
    DOI("doi"),
}
