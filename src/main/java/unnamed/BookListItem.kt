/*
 * Lays out one document row of the book list: a title of up to two lines and a one-line byline of
 * authors and year. While the view model's selectedIds holds any id, a checkbox comes first, and
 * toggling it hands the item to toggleSelection. Taps and long presses on the row go to the given
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One document of the book list: title, authors and year; a tap runs onClick, a long press
 * onLongClick. While the library has a selection the row shows whether it is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BookListItem(item: Document, viewModel: LibraryViewModel, onClick: () -> Any?, onLongClick: () -> Any?) {
    val selected = viewModel.selectedIds
    Row(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = { onLongClick() }) { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty selection hides the checkbox in this row.
        if (selected.isNotEmpty()) {
            Checkbox(checked = item.id in selected, onCheckedChange = { viewModel.toggleSelection(item) })
        }
        Column(Modifier.weight(1f)) {
            Text(item.title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Blank authors and a null year drop out. Authors "A. Smith" with year 2020 give "A.
            // Smith · 2020". With neither, the byline is empty and the second Text is skipped.
            val byline = listOfNotNull(item.authorsText.ifBlank { null }, item.year?.toString()).joinToString(" · ")
            if (byline.isNotEmpty()) {
                Text(byline, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
