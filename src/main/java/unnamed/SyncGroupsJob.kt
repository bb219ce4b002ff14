/*
 * Runs one of three jobs, chosen by variant. Variant 0 refreshes the profile and ignores errors.
 * Any variant other than 0 and 1 treats data as a folder id and returns that folder's document
 * ids. Variant 1 is the launch sequence, in this order: it launches a profile refresh if needed,
 * completes the pending document, restores the snapshot, fetches and caches the groups, then waits
 * for the sync to finish before queuing the export, scheduling background sync, importing the
 * watched folder and refreshing the count.
 */
package unnamed

import com.bradania.mendeley.sync.BackgroundSyncWorker
import kotlinx.coroutines.launch
import org.json.JSONObject

class SyncGroupsJob(
        val viewModel: LibraryViewModel,
        val variant: Int
) {

    suspend fun run(data: Any?): Any? {
        return when (this.variant) {
            0 -> {
                try {
                    viewModel.accountStore.refreshProfile()
                } catch (th: Throwable) {
                }
                Unit
            }

            1 -> {
                val scope = data as TaskScope

                // This is also true when there is no active account.
                val needsProfileRefresh = AccountPrefs.getActiveAccount()?.displayName == null

                if (needsProfileRefresh) {
                    // Launched in the caller's scope, so the refresh runs alongside the rest
                    // instead of delaying it.
                    scope.launch { SyncGroupsJob(viewModel, 0).run(null) }
                }

                viewModel.completePendingDocument()
                viewModel.restoreSnapshot()
                val groupsResult = try {
                    viewModel.accountStore.getGroups()
                } catch (th: Throwable) {
                    Failure(th)
                }
                // If fetching the groups fails, groupsState, the stored count and the stored JSON
                // all keep their previous values.
                if (groupsResult !is Failure) {
                    val list = groupsResult as List<GroupEntry>
                    viewModel.groupsState.value = list
                    val size = list.size
                    val preferences = LibraryStats.preferences()
                    // The default -1 can never equal a list size, so a missing key is always
                    // written.
                    if (preferences != null && preferences.getInt("group_count", -1) != size) {
                        val editor = preferences.edit()
                        editor.putInt("group_count", size)
                        editor.apply()
                    }
                    val context = PreferenceHolder.context
                    if (context != null) {
                        val json = JSONObject()
                        for (pair in list) {
                            // A repeated id keeps only its last name.
                            json.put(pair.id, pair.name)
                        }
                        val s = json.toString()
                        val sharedPreferences = context.getSharedPreferences("latex_family", 0)
                        // The stored JSON and the 5000 ms widget update change only when the
                        // serialized groups differ from what is stored.
                        if (sharedPreferences.getString("groups", null) != s) {
                            val editor = sharedPreferences.edit()
                            editor.putString("groups", s)
                            editor.apply()
                            WidgetUpdater.debouncer?.schedule(5000L)
                        }
                    }
                }
                // started is set even when the groups failed. The export starts only after the sync
                // finishes.
                viewModel.started = true
                viewModel.startSync(false, SyncTrigger.LAUNCH).join()

                // ensureStarted is called only when add reports the account id as newly queued.
                if (NotesExporter.queuedPaths.add(AccountPrefs.getActiveAccountIdOrAnonymous())) {
                    NotesExporter.ensureStarted()
                }
                BackgroundSyncWorker.schedule(viewModel.appContext)

                viewModel.importWatchedFolder()
                viewModel.refreshLibraryCount()
                Unit
            }

            else -> {
                val j = data as String
                // The ids fetched for this folder are returned as the job's result.
                viewModel.accountStore.getFolderDocumentIds(j)
            }
        }
    }
}
