package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/** The fixed items of the figure panel's structures: the header above them and the footer shown when their lookup failed. */
object StructureSections {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.figure_panel_structures_header),
            Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
        )
    }

    @JvmField
    val failedFooter: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.figure_panel_structures_failed),
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A figure or table in the figure panel: its caption; a tap moves the reader to its page. */
@Composable
fun FigureRow(item: PageSectionItem, controller: AnnotationController) {
    Text(
        item.title,
        Modifier.fillMaxWidth().clickable { controller.scrollToPage(item.pageIndex) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** A deposited structure in the figure panel: its kind's label, and its title when it has one. */
@Composable
fun StructureListRow(row: StructureRow) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(row.kindLabel, style = MaterialTheme.typography.labelMedium)
        row.title?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}
