package unnamed

/** A catalog update fetched from the publisher: entries that change or add family apps. */
data class RemoteCatalog(val entries: List<RemoteCatalogEntry>)

/**
 * One app of a catalog update. A hidden entry removes the app; a null field keeps the built-in
 * value; rules, when given, replace the built-in rules.
 */
data class RemoteCatalogEntry(
    val id: String,
    val hidden: Boolean,
    val android: PlatformTarget?,
    val other: PlatformTarget?,
    val fields: Map<ProductField, Map<String, String>>,
    val rules: List<NoticeRule>?,
)

/** How an app is offered on one platform: title is the Android package, target a URL. */
data class PlatformTarget(
    val enabled: Boolean?,
    val title: String?,
    val target: String?,
)
