package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf

/** Where the first-paper offer keeps its state: the owed flag and when the offer was shown. */
object FirstPaperPrefs {
    /** The preferences; null until the app's context is known. */
    @JvmField @Volatile var prefs: SharedPreferences? = null

    /** When the offer was last shown, in milliseconds, or null. */
    @JvmField val shownAt = mutableStateOf<Long?>(null)
}
