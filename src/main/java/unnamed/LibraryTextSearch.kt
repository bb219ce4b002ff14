package unnamed

import android.content.Context
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The library's search across papers, which the header's cross-search button opens: the PDFs of
 * the active account are indexed as it opens (DispatchedAction 27, with its progress), and a query
 * lists the pages whose text holds it and then the notes that hold it (PageSearchJob 0 and 1); a
 * hit opens its paper at its page.
 */
@Composable
fun LibraryTextSearchDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val source = remember { SearchDataSource(context) }
    val progress = remember { StateFactory.newState(null) as MutableStateBox<Any?> }
    var query by remember { mutableStateOf("") }
    var hits by remember { mutableStateOf<List<Hit>?>(null) }
    LaunchedEffect(source) { DispatchedAction(27, progress, CoroutineScope2.of(scope), source, ClockHolder()).invoke() }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.library_text_search_title)) },
        text = {
            Column {
                val done = progress.value as CacheEntry<*, *>?
                if (done != null && done.first != done.second) {
                    Text(stringResource(R.string.library_text_search_indexing, done.first as Int, done.second as Int))
                }
                OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), singleLine = true)
                val shown = hits
                if (shown != null && shown.isEmpty()) Text(stringResource(R.string.library_text_search_none))
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    items(shown.orEmpty()) { hit ->
                        Column(Modifier.fillMaxWidth().clickable { openHit(context, hit); onDismiss() }.padding(vertical = 6.dp)) {
                            Text(stringResource(R.string.library_text_search_hit, File(hit.path).name, hit.pageIndex + 1))
                            Text(hit.snippet)
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton({ scope.launch { hits = searchHits(query, source, 0) + searchHits(query, source, 1) } }) {
                Text(stringResource(R.string.text_action_search))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_close)) } },
    )
}

/** The hits of PageSearchJob [kind] for [query] in [source]: 0 the indexed page texts, 1 the notes. */
@Suppress("UNCHECKED_CAST")
private suspend fun searchHits(query: String, source: SearchDataSource, kind: Int): List<Hit> = withContext(Dispatchers.IO) {
    (PageSearchJob(query, source, null, kind) as suspend (Any?) -> Any?).invoke(CoroutineScope2.of(this)) as List<Hit>
}

/**
 * Hands the paper of [hit] to the reader, to open at the hit's page; a library paper's file opens as
 * that paper (its sync context made from the file's catalog record, as opening it from the library
 * makes it).
 */
private fun openHit(context: Context, hit: Hit) {
    val file = File(hit.path)
    val accountId = AccountPrefs.getActiveAccountId()
    val fileId = file.name.removeSuffix(".pdf")
    val record = accountId?.let { context.getSharedPreferences(UserScope.prefsName("sync_catalog", it), 0).getString(fileId, null) }
    val entry = record?.let { CatalogStore.decode(fileId, it) }
    val sync = entry?.let { MendeleySyncContext(AccountStore(context, accountId), it.documentKey, it.revision, null, it.bundled) }
    PaperOpener.instance.openFile(Triple(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), file, sync), hit.pageIndex)
}
