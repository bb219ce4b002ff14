package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings file, "bradania-prefs", the one AppSettings loads from. */
object AppPrefs {
    fun of(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("bradania-prefs", Context.MODE_PRIVATE)
}
