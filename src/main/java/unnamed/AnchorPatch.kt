package unnamed

import org.json.JSONObject

/** A structural anchor to set on one annotation, as the core's set-anchors payload holds it. */
class AnchorPatch(val json: JSONObject)
