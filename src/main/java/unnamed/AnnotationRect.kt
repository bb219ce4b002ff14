package unnamed

/** One box of an annotation on a page, given by two opposite corners. */
data class AnnotationRect(
    val x1: Double,
    val y1: Double,
    val x2: Double,
    val y2: Double,
    /** Page number, from 1. */
    val page: Int,
)
