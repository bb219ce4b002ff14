/*
 * Shows the library's books as a scrolling list, or a centered import button when there are none.
 * Each row hands its book to the caller's open or long-press callback, so the caller decides what
 * those do, and rows are keyed by the book's id.
 */
@file:JvmName("ListComposablesKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/**
 * The list of books: one row per document, a tap opens it (onOpen), a long press runs onLongPress
 * with it. An empty list offers the import instead (onImport).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BookListContent(books: List<Document>, onOpen: (Any?) -> Any?, onLongPress: (Any?) -> Any?, onImport: () -> Any?) {
    if (books.isEmpty()) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The lambda calls onImport and drops its result, so it fits onClick's Unit type.
            TextButton(onClick = { onImport() }) { Text(stringResource(R.string.library_import_title)) }
        }
        // Returning here means the empty state never also composes the list below.
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Keying rows by id keeps each row's state with its book when the list changes order. Ids
        // must be unique, because LazyColumn throws on duplicate keys.
        items(books, key = { it.id }) { book ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .combinedClickable(onLongClick = { onLongPress(book) }) { onOpen(book) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // A title wraps to at most two lines and is cut with an ellipsis.
                Text(book.title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // A byline that is empty or only whitespace gets no second line, so the row shows
                // the title alone.
                if (book.authorsText.isNotBlank()) {
                    Text(book.authorsText, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
