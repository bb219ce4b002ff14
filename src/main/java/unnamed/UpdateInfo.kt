package unnamed

import org.json.JSONObject

/** The newest release of the app as the update server describes it; [EMPTY] while none is known. */
data class UpdateInfo(
    @JvmField val version: String?,
    @JvmField val versionCode: Int,
    @JvmField val link: String?,
) {
    companion object {
        @JvmField val EMPTY = UpdateInfo(null, 0, null)
    }
}

/**
 * Reads the update server's answer: a JSON object that holds, under the app's id, the newest
 * release's "version" name, its "versionCode" and the "link" to download it, e.g.
 * {"mendeley-android": {"version": "3.7.0", "versionCode": 41, "link": "https://…/app.apk"}}.
 * Throws when the body is not JSON or has no entry for the app.
 */
fun parse(body: String, appId: String): UpdateInfo {
    val entry = JSONObject(body).getJSONObject(appId)
    return UpdateInfo(entry.getString("version"), entry.getInt("versionCode"), entry.optString("link").ifEmpty { null })
}

/** Where this build stands against the newest release: its version and link when it is newer. */
data class UpdateState(
    @JvmField val version: String?,
    @JvmField val link: String?,
)

/** Works out the update state of a build. */
object UpdateStates {
    /** The release's version and link when its version code is above this build's; else nulls. */
    fun compute(versionName: String, versionCode: Int, update: UpdateInfo): UpdateState =
        if (update.version != null && update.versionCode > versionCode && update.version != versionName) {
            UpdateState(update.version, update.link)
        } else {
            UpdateState(null, null)
        }
}
