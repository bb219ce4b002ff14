/*
 * Shows a full-width card with a title and three text buttons, each of which calls one of the
 * three callbacks passed in. The card keeps no state of its own, so what a tap does is left wholly
 * to the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/** A card that offers the ways to import: pick files, a folder, or a link. */
@Composable
fun ImportOptionCard(title: String, onPickFiles: () -> Any?, onPickFolder: () -> Any?, onLink: () -> Any?) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // Each onClick runs its callback only for its effect and drops whatever the callback
            // returns.
            TextButton(onClick = { onPickFiles() }) { Text(stringResource(R.string.library_import_pick)) }
            TextButton(onClick = { onPickFolder() }) { Text(stringResource(R.string.import_option_folder)) }
            TextButton(onClick = { onLink() }) { Text(stringResource(R.string.import_option_link)) }
        }
    }
}
