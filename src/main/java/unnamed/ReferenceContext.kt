package unnamed

/**
 * A reference to look up: [text] as it stands in the document (a DOI, or an arXiv DOI), and
 * [identifier], the DOI that a found record falls back to when it carries none.
 */
data class ReferenceContext(
    @JvmField val text: String,
    @JvmField val identifier: String,
)
