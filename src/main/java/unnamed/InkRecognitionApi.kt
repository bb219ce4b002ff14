package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The handwriting recognition server that [InkRecognizer] calls, at
 * [AppSettings.inkRecognitionServerUrl]: `POST /v1/recognize` reads a stroke, `GET /v1/ink/{id}`
 * gives the id of a request's result.
 */
class InkRecognitionApi(private val client: OkHttpClient = OkHttpClient()) {
    /** The id of the result of request [id]; null when the server has none. */
    suspend fun lookup(id: String): String? = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(AppSettings.inkRecognitionServerUrl() + "/v1/ink/" + id).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use null
            JSONObject(response.body!!.string()).optString("id").ifEmpty { null }
        }
    }

    /**
     * Sends the stroke of [points] on [page] under [requestId] and gives the server's reading: the
     * stroke as the server kept it, with its text. Null when the server read nothing.
     */
    suspend fun submitStrokes(
        page: Int,
        requestId: String,
        points: List<StrokePoint>,
        color: String,
        width: Float,
    ): InkPageLayout? = withContext(Dispatchers.IO) {
        val body = JSONObject()
            .put("page", page)
            .put("requestId", requestId)
            .put("color", color)
            .put("width", width.toDouble())
            .put("points", JSONArray(points.map { JSONArray(listOf(it.x, it.y, it.time, it.pressure)) }))
        val request = Request.Builder()
            .url(AppSettings.inkRecognitionServerUrl() + "/v1/recognize")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use null
            val json = JSONObject(response.body!!.string())
            val text = json.optString("text").ifEmpty { return@use null }
            val read = json.getJSONArray("points")
            val kept = (0 until read.length()).map { read.getJSONArray(it) }
            InkPageLayout(
                json.optInt("page", page),
                InkStrokeData(
                    kept.map {
                        InkPoint(it.getDouble(0).toFloat(), it.getDouble(1).toFloat(), it.getDouble(3).toFloat(), (it.getDouble(2) * 1000).toLong())
                    },
                    kept.map { it.getDouble(2).toFloat() },
                    kept.map { it.getDouble(3).toFloat() },
                    ColorFormat.parse(json.optString("color", color)),
                    json.optDouble("width", width.toDouble()).toFloat(),
                ),
                text,
            )
        }
    }
}
