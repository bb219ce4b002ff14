package unnamed

/**
 * One annotation of a document as synced from the reference server and kept by [AnnotationStore].
 * Java callers read kind, page and top, which hold the same values as annotationType, pageNumber
 * and positionY.
 */
data class Annotation2(
    @JvmField val id: String,
    @JvmField val documentId: String,
    @JvmField val filehash: String?,
    /** "highlight", "underline" or "sticky_note". */
    @JvmField val annotationType: String,
    /** The lowest page among the annotation's positions, from 1. */
    @JvmField val pageNumber: Int,
    @JvmField val text: String,
    /** ARGB colour. */
    @JvmField val color: Int,
    /** The largest y of the annotation's boxes on its page. */
    @JvmField val positionY: Double,
) {
    @JvmField val kind: String = annotationType
    @JvmField val page: Int = pageNumber
    @JvmField val top: Double = positionY
    /** The section the annotation stands in; the server sends none. */
    @JvmField val section: String? = null
}
