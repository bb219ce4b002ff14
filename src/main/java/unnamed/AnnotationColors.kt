package unnamed

/** Colours of new annotations. */
object AnnotationColors {
    /** A highlight's colour when none is picked: the annotation files' default yellow. */
    const val defaultHighlight: Int = -6656
}
