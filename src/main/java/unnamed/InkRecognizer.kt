/*
 * Handles an ink target by its kind. Raw bytes are saved to the local annotation store, an id is
 * resolved through the recognition API, and a layout's strokes are converted to points and
 * submitted. Both API branches call onComplete whatever they return, while the bytes branch calls
 * afterLocalSave instead. Each branch returns a new target or null.
 */
package unnamed

class InkRecognizer(
    private val database: AnnotationRepository,
    private val api: InkRecognitionApi,
    private val uuidProvider: () -> String,
    private val afterLocalSave: suspend () -> Unit,
    private val onComplete: () -> Unit,
) {
    suspend fun recognize(v: InkTarget, s: String): InkTarget? {
        return when (v) {
            is InkBytes -> {
                // The ink held before the save is what gets returned, and only when the save
                // succeeded.
                val savedInk = database.currentInk
                val listener = database.onChange
                // The change listener is muted while the ink is saved.
                database.onChange = null
                val saved: Boolean
                // The finally block restores the listener even if saveInk throws; in that case
                // afterLocalSave does not run.
                try {
                    saved = database.saveInk(s, v.bytes)
                } finally {
                    database.onChange = listener
                }
                afterLocalSave()
                if (saved && savedInk != null) InkBytes(savedInk, null) else null
            }
            is InkId -> {
                val id = api.lookup(v.id)
                val result = if (id != null) InkId(id) else null
                onComplete()
                result
            }
            is InkLayout -> {
                val layout = v.layout
                val strokes = layout.strokes
                val points = strokes.points.mapIndexed { index, point ->
                    // x and y are stored as two float bit patterns in one long.
                    val packed = point.packed
                    val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt()).toDouble()
                    val y = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()).toDouble()
                    // Missing timing or pressure is filled in: point 3 without a timestamp gets
                    // time 0.03, and any missing pressure becomes 0.5.
                    val time = strokes.timestamps.getOrNull(index)?.toDouble() ?: (index * 0.01)
                    val pressure = strokes.pressures.getOrNull(index)?.toDouble() ?: 0.5
                    StrokePoint(x, y, time, pressure)
                }
                val recognized = api.submitStrokes(
                    layout.page,
                    uuidProvider(),
                    points,
                    ColorFormat.format(strokes.color),
                    strokes.width,
                )
                val result = if (recognized != null) InkLayout(recognized) else null
                onComplete()
                result
            }
        }
    }
}
