package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The download button shown inline on a page: label while idle, which starts the download;
 * progressLabel and the share done while the download runs, when the button does nothing.
 */
@Composable
fun InlineDownloadButton(pageState: PageState, label: String, progressLabel: String, modifier: Modifier) {
    val progress = pageState.progress.value
    Column(modifier) {
        OutlinedButton(onClick = { if (!pageState.isDownloading) pageState.onDownload.invoke() }, enabled = progress == null) {
            Text(if (progress == null) label else progressLabel)
        }
        if (progress != null) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}
