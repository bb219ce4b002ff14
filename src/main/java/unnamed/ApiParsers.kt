package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Turns the JSON arrays of the reference server's list pages into the app's values. */
object ApiParsers {
    /** The non-empty `id` of every object in the page; other entries are skipped. */
    fun ids(array: JSONArray): List<String> =
        objects(array).mapNotNull { it.optString("id").takeIf { id -> id.isNotEmpty() } }

    /** One GroupEntry per group object with an id. */
    fun groups(array: JSONArray): List<GroupEntry> =
        objects(array).mapNotNull { item ->
            val id = item.optString("id").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            GroupEntry(id = id, name = item.optString("name"))
        }

    /** One FolderEntry per folder object with an id; a missing parent_id reads as null. */
    fun folders(array: JSONArray): List<FolderEntry> =
        objects(array).mapNotNull { item ->
            val id = item.optString("id").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            FolderEntry(
                id = id,
                name = item.optString("name"),
                parentId = if (item.isNull("parent_id")) null else item.optString("parent_id").takeIf { it.isNotEmpty() },
            )
        }

    /** Every annotation object of the page that has an id, as the server sent it. */
    fun annotations(array: JSONArray): List<JSONObject> =
        objects(array).filter { it.optString("id").isNotEmpty() }

    @Suppress("UNCHECKED_CAST")
    private fun objects(array: JSONArray): List<JSONObject> = ReferenceParser.optObjectList(array) as List<JSONObject>
}
