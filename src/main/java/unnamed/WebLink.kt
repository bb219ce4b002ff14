package unnamed

/** A web address to open for a library item: its own page ([LinkKind.URL]) or its DOI's ([LinkKind.DOI]). */
data class WebLink(@JvmField val url: String, @JvmField val kind: LinkKind)

/** What a [WebLink] leads to. */
enum class LinkKind { URL, DOI }
