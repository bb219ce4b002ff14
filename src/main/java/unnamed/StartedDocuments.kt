package unnamed

import android.content.Context

/**
 * Which documents the reader has started in the view model's account: those with an entry in the
 * account's "reading_state" preferences, which the reader writes when it opens a document.
 */
class StartedDocuments(val viewModel: LibraryViewModel) {
    /** Ids of the documents opened at least once, in no particular order. */
    fun inProgressIds(): Set<String> {
        val name = Accounts.scopedName("reading_state", viewModel.currentAccountId)
        return viewModel.appContext.getSharedPreferences(name, Context.MODE_PRIVATE).all.keys
    }
}
