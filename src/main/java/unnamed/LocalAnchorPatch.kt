package unnamed

import org.json.JSONObject

/** The local anchor of one annotation ({localId, positions, exact}), as the core's set-local-anchors payload holds it. */
class LocalAnchorPatch(val json: JSONObject)
