package unnamed

import android.content.SharedPreferences

/** The preferences where NoteMarginStampCleaner remembers, per file and user, that a document's notes were checked. */
class NoteStore(val preferences: SharedPreferences) {
    /** Stores [value] (the hash of the stamps taken out, or the HTTP status that settled the check) for the file and user. */
    fun markChecked(value: String, fileHash: String, userId: String) {
        val key = NoteMarginStampCleaner.PREF_KEY_NOTE_CHECKED_PREFIX + arrayOf(fileHash, userId).joinToString("\u001F")
        preferences.edit().putString(key, value).apply()
    }
}
