package unnamed

import android.content.Context
import android.net.Uri

/**
 * Frame marks of fetched PDFs, kept in the "document_frames" preferences. A mark is stored under
 * each key that names a cached file, its local file key ("file:<key>") or its server file id
 * ("remote:<id>"), with the address of the file it was stored for. A document whose cached files
 * carry a mark opens without the paywall, and a fetch made for such a document marks the new file.
 */
object DocumentFrames {
    private const val PREFS = "document_frames"

    /** The keys that name a cached file; a null key is left out. */
    @JvmStatic
    fun optionsFor(fileKey: String?, remoteKey: String?): List<String> {
        val keys = ArrayList<String>(2)
        if (fileKey != null) keys.add("file:$fileKey")
        if (remoteKey != null) keys.add("remote:$remoteKey")
        return keys
    }

    /** Marks every key in [keys] as framed, for the file at [file]. */
    @JvmStatic
    fun store(file: Uri, keys: List<String>) {
        val context = PreferenceHolder.context ?: return
        if (keys.isEmpty()) return
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        for (key in keys) editor.putString(key, file.toString())
        editor.apply()
    }

    /** Whether any of [keys] carries a mark. */
    @JvmStatic
    fun hasFrame(keys: List<*>): Boolean {
        val context = PreferenceHolder.context ?: return false
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return keys.any { it is String && prefs.contains(it) }
    }
}
