package unnamed

import org.json.JSONObject

/** A rectangle of an annotation on [page] (1-based), in page points, as the annotation file holds its positions. */
class AnnotationPosition(
    @JvmField val page: Int,
    @JvmField val left: Double,
    @JvmField val top: Double,
    @JvmField val right: Double,
    @JvmField val bottom: Double,
) {
    /** {page, top_left {x, y}, bottom_right {x, y}}. */
    fun toJson(): JSONObject = JSONObject()
        .put("page", page)
        .put("top_left", JSONObject().put("x", left).put("y", top))
        .put("bottom_right", JSONObject().put("x", right).put("y", bottom))
}

/** The position of a box from ([left], [top]) to ([right], [bottom]) on [page] (1-based), in the order the sticky-note body gives them. */
fun Rect(left: Double, top: Double, right: Double, bottom: Double, page: Int): AnnotationPosition =
    AnnotationPosition(page, left, top, right, bottom)
