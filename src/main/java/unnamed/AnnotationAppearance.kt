package unnamed

import org.json.JSONObject

/** How a new annotation looks: its colour as an ARGB int. */
class AnnotationAppearance(val color: Int) {
    /** The colour as the annotation file holds it, {r, g, b}. */
    fun toJson(): JSONObject =
        JSONObject()
            .put("r", (color shr 16) and 0xFF)
            .put("g", (color shr 8) and 0xFF)
            .put("b", color and 0xFF)
}
