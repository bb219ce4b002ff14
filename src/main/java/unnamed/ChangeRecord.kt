package unnamed

import org.json.JSONObject

/** One change a sync run pushes: its key ("create:", "update:" or "delete:" and an id) and its request as text. */
data class ChangeRecord(val key: String, val payload: String) {
    fun withPayload(request: JSONObject): ChangeRecord = copy(payload = request.toString())
}
