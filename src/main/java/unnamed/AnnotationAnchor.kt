package unnamed

/**
 * The local anchor of one annotation, as AnnotationPayloadEncoder sends it to the core: its
 * [positions] and the PDF text they hold ([exact]), null when the quote is not in the PDF.
 */
class AnnotationAnchor(
    @JvmField val localId: String,
    @JvmField val positions: List<AnnotationPosition>,
    @JvmField val exact: String?,
)
