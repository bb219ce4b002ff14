package unnamed

import org.json.JSONObject

/** Reads a [LayoutFingerprint] back from its [LayoutFingerprint.toJson] form. */
object LayoutFingerprintParser {
    /** The fingerprint in [json], or null when it is not JSON or a field is missing or of the wrong type. */
    fun parse(json: String): LayoutFingerprint? = runCatching {
        val o = JSONObject(json)
        val fonts = o.getJSONArray("fonts")
        val anomalies = o.getJSONObject("anomalies")
        LayoutFingerprint(
            o.optString("producer").takeIf { o.has("producer") }, o.optString("creator").takeIf { o.has("creator") },
            List(fonts.length()) { fonts.getString(it) }, o.getInt("pageWidth"), o.getInt("pageHeight"), o.getString("pages"),
            o.getInt("columns"), o.getDouble("bodySize"), o.getInt("textBottom"), o.getInt("textTop"), o.getInt("estimator"),
            o.getString("appVersion"), anomalies.keys().asSequence().associateWith { anomalies.getInt(it) }, o.getString("signature"),
        )
    }.getOrNull()
}
