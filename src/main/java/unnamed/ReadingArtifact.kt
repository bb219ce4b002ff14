package unnamed

import android.graphics.RectF
import org.json.JSONObject

/** A figure or table of the reading AST: its [index] among those of its type, its page and box. */
class ReadingArtifact(
    val id: String,
    val index: Int,
    val caption: String,
    val pageIndex: Int,
    val bbox: RectF?,
) {
    fun toListItem(): PageSectionItem = PageSectionItem(id, index, caption, pageIndex, bbox)
}

/**
 * The figures and tables in the reading AST's "artifacts", in their order, each box grown by
 * [padding] points on every side. "page" is 1-based; "bbox" holds "top_left" and
 * "bottom_right" points as the block quads do. Other artifact types are skipped.
 */
fun parseArtifacts(payload: ByteArray, padding: Double): List<ReadingArtifact> {
    val artifacts = JSONObject(String(payload, Charsets.UTF_8)).optJSONArray("artifacts") ?: return emptyList()
    val counts = HashMap<String, Int>()
    val result = ArrayList<ReadingArtifact>()
    for (i in 0 until artifacts.length()) {
        val artifact = artifacts.getJSONObject(i)
        val type = artifact.optString("type")
        if (type != "figure" && type != "table") continue
        // Figure 3 is the third figure, so its index is 2; tables count on their own.
        val index = counts[type] ?: 0
        counts[type] = index + 1
        val bbox = artifact.optJSONObject("bbox")?.let { box ->
            val topLeft = box.getJSONObject("top_left")
            val bottomRight = box.getJSONObject("bottom_right")
            val x0 = topLeft.getDouble("x")
            val y0 = topLeft.getDouble("y")
            val x1 = bottomRight.getDouble("x")
            val y1 = bottomRight.getDouble("y")
            RectF(
                (minOf(x0, x1) - padding).toFloat(),
                (minOf(y0, y1) - padding).toFloat(),
                (maxOf(x0, x1) + padding).toFloat(),
                (maxOf(y0, y1) + padding).toFloat(),
            )
        }
        result.add(
            ReadingArtifact(artifact.getString("id"), index, artifact.optString("content"), artifact.getInt("page") - 1, bbox),
        )
    }
    return result
}
