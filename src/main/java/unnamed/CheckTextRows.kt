package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/** The fixed items of the check-text result list (CheckTextScreenContent): its spacers, the own items' header, the error and the footer. */
object LazyBlocks {
    @JvmField
    val TOP_SPACER: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    @JvmField
    val OWN_HEADER: @Composable LazyItemScope.() -> Unit = { CheckTextHeader("Your items") }

    @JvmField
    val BOTTOM_SPACER: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    @JvmField
    val ERROR_BLOCK: @Composable LazyItemScope.() -> Unit = { CheckTextError() }

    @JvmField
    val FOOTER_BLOCK: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** A section header of the check-text result list. */
@Composable
fun CheckTextHeader(text: String) {
    Text(
        text,
        Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}

/** A row of the check-text result list: its text; a tap runs onClick. */
@Composable
fun CheckTextRow(text: String, onClick: () -> Any?) {
    Text(
        text,
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The message of a check-text translation that has no result. */
@Composable
fun CheckTextError() {
    Text(
        "The text could not be checked.",
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The ink export button of the check-text result list: off while controller makes an export. */
@Composable
fun CheckTextExportButton(controller: InkExportController, onClick: () -> Any?) {
    TextButton(
        onClick = { onClick() },
        modifier = Modifier.padding(horizontal = 8.dp),
        enabled = controller.state.value != ExportState.MAKING,
    ) {
        Text(stringResource(R.string.reader_export_ink))
    }
}

/** The translation of a check-text result under its header. */
@Composable
fun CheckTextTranslation(text: String) {
    Column {
        CheckTextHeader(stringResource(R.string.whatsnew_translation_title))
        Text(
            text,
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The error of a check-text translation with the ink export button; spaced adds a bottom spacer. */
@Composable
fun CheckTextErrorWithExport(controller: InkExportController, onExport: () -> Any?, spaced: Boolean) {
    Column {
        CheckTextError()
        CheckTextExportButton(controller, onExport)
        if (spaced) {
            Spacer(Modifier.height(16.dp))
        }
    }
}
