package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The built-in catalog of family apps, and the reader of catalog updates. An update is JSON:
 * `{"entries": [{"id", "hidden", "android": {"enabled", "title", "target"}, "other": {...},
 * "fields": {"NAME": {"en": "...", "": "..."}}, "rules": [{"counterKey", "threshold"}]}]}`.
 */
object FamilyCatalog {
    /** How long a fetched update stays fresh before the catalog is fetched again: one day. */
    const val refreshInterval: Long = 24L * 60L * 60L * 1000L

    /** The fields that the app's string resources name for each app (see ProductLabelFunction). */
    private val labelledFields: Map<String, Set<ProductField>> = linkedMapOf(
        "latex" to setOf(ProductField.NAME, ProductField.PRICE, ProductField.REASON),
        "zotero" to setOf(ProductField.NAME, ProductField.LINE, ProductField.PRICE),
        "mendeley" to setOf(ProductField.NAME, ProductField.LINE, ProductField.PRICE),
        "read" to setOf(ProductField.NAME, ProductField.LINE, ProductField.PRICE),
        "check" to setOf(ProductField.NAME, ProductField.LINE, ProductField.PRICE, ProductField.ADDS, ProductField.REASON),
    )

    /**
     * The built-in apps: each under the publisher's package name, offered on Android, its texts
     * from the app's resources, with no display rules until an update brings some.
     */
    val entries: List<NoticeEntry> = labelledFields.map { (id, fields) ->
        NoticeEntry(
            id = id, packageName = "com.bradania.$id", androidEnabled = true, otherEnabled = false,
            url = null, otherTarget = null, items = emptyList(), localizedValues = emptyMap(), fallbackFields = fields,
        )
    }

    /** The update that text holds; null when text is null or not a well-formed update. */
    fun parse(text: String?): RemoteCatalog? {
        if (text == null) return null
        return try {
            val array = JSONObject(text).getJSONArray("entries")
            RemoteCatalog((0 until array.length()).map { entryOf(array.getJSONObject(it)) })
        } catch (e: JSONException) {
            null
        } catch (e: IllegalArgumentException) {
            null   // a field name that ProductField does not know
        }
    }

    /** The rules that an update entry gives, or null when it keeps the built-in ones. */
    fun itemsOf(entry: RemoteCatalogEntry): List<NoticeRule>? = entry.rules

    private fun entryOf(json: JSONObject): RemoteCatalogEntry {
        val fields = LinkedHashMap<ProductField, Map<String, String>>()
        val fieldsJson = json.optJSONObject("fields")
        if (fieldsJson != null) {
            for (name in fieldsJson.keys()) {
                val texts = fieldsJson.getJSONObject(name)
                val byLanguage = LinkedHashMap<String, String>()
                for (language in texts.keys()) byLanguage[language] = texts.getString(language)
                fields[ProductField.valueOf(name)] = byLanguage
            }
        }
        val rulesJson: JSONArray? = json.optJSONArray("rules")
        val rules = rulesJson?.let { array ->
            (0 until array.length()).map {
                val rule = array.getJSONObject(it)
                NoticeRule(rule.getString("counterKey"), rule.getInt("threshold"))
            }
        }
        return RemoteCatalogEntry(
            id = json.getString("id"),
            hidden = json.optBoolean("hidden", false),
            android = targetOf(json.optJSONObject("android")),
            other = targetOf(json.optJSONObject("other")),
            fields = fields,
            rules = rules,
        )
    }

    private fun targetOf(json: JSONObject?): PlatformTarget? {
        if (json == null) return null
        return PlatformTarget(
            enabled = if (json.has("enabled") && !json.isNull("enabled")) json.getBoolean("enabled") else null,
            title = json.optString("title").takeUnless { json.isNull("title") || it.isEmpty() },
            target = json.optString("target").takeUnless { json.isNull("target") || it.isEmpty() },
        )
    }
}
