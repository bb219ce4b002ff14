package unnamed

/**
 * A document's stored annotations with the times of its last sync ([cursor]) and of its last full
 * sync ([listedWholeAt]), both ISO-8601 or null. Kotlin callers name them groupKey and syncedAt;
 * those names are kept as fields holding the same values.
 */
data class AnnotationSet(
    @JvmField val cursor: String?,
    @JvmField val listedWholeAt: String?,
    @JvmField val rows: List<Annotation2>,
) {
    @JvmField val groupKey: String? = cursor
    @JvmField val syncedAt: String? = listedWholeAt
}
