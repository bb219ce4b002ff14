package unnamed

/**
 * The local side of a translation share: the document's units (unit key to source text), the
 * local translations by unit key, the units left out, per-unit overrides and the share's settings.
 */
class SharePlan(
    val entries: List<Map.Entry<String, String>>,
    val entriesMap: Map<String, String>,
    val ignored: Set<String>,
    val overrides: Map<String, ShareOverride>,
    val defaultModel: String,
    val updatedAt: String,
    val glossary: String?,
    val targetLanguage: String,
)

/** What one unit's translation came from, where it differs from the plan's defaults; null parts fall back. */
class ShareOverride(val model: String?, val pipeline: Int?, val stamp: String?)
