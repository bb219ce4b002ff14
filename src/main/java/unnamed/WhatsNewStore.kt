package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The preferences that keep the last what's-new release seen ("whatsNew.lastSeen"). */
class WhatsNewStore(val preferences: SharedPreferences) {
    /** Marks [version] and every earlier release as seen. */
    fun saveLastSeen(version: Int) {
        preferences.edit().putInt("whatsNew.lastSeen", version).apply()
    }

    companion object {
        /** The store; null until preferences are set, and then nothing is shown. */
        @JvmField
        var prefs: WhatsNewStore? = null

        /** Whether unseen cards exist; null until the first check. */
        @JvmField
        val hasNews: MutableState<Boolean?> = mutableStateOf(null)
    }
}

/** What the what's-new check found: the cards to show, the release to mark seen, and how many more cards there were. */
class CacheResult(val items: List<CardSpec>, val seenVersion: Int?, val moreCount: Int) {
    constructor(seenVersion: Int?) : this(emptyList(), seenVersion, 0)
}
