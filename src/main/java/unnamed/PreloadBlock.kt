package unnamed

import android.content.Context

/** The active account's saved library, read from its catalog file when this is made (blocking; make it on the IO dispatcher). */
class PreloadBlock(context: Context) {
    /** The documents of the saved library; empty without an account or a catalog file. */
    @JvmField
    val items: List<CatalogItem> = AccountPrefs.getActiveAccountId()?.let { CatalogFiles(context, it).load("")?.items } ?: emptyList()
}
