package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

/**
 * The buttons over selected text: copy it (onCopy) and search for it (onSearch). They are off
 * while the selection is blank or an action runs.
 */
@Composable
fun TextActionButtons(target: TextActionTarget, state: TextActionState, onCopy: () -> Any?, onSearch: () -> Any?) {
    val enabled = target.text.isNotBlank() && !state.busy.value
    Row {
        TextButton(onClick = { onCopy() }, enabled = enabled) { Text(stringResource(R.string.text_action_copy)) }
        TextButton(onClick = { onSearch() }, enabled = enabled) { Text(stringResource(R.string.text_action_search)) }
    }
}
