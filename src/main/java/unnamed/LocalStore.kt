package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's local key-value store, opened on first use; one per process (CitationCatalog.sharedStore). */
class LocalStore(open: () -> SharedPreferences) {
    @JvmField
    val prefs: Lazy<SharedPreferences> = lazy(open)

    companion object {
        @JvmField
        @Volatile
        var instance: LocalStore? = null
    }
}

/** Openers of stores from an app context: kind 16 opens the local store's preferences. */
class StoreFunctions(private val context: Context, private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = when (kind) {
        16 -> context.getSharedPreferences("local_store", Context.MODE_PRIVATE)
        else -> throw IllegalStateException("StoreFunctions has no kind $kind")
    }
}
