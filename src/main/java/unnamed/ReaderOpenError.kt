package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reader's main pane while [controller]'s document failed to open: why, or, for a missing or
 * wrong password, a field for it and a button that keeps it on the controller and opens the
 * document again with it in the controller's scope.
 */
@Composable
fun ReaderOpenError(controller: AnnotationController, modifier: Modifier = Modifier) {
    // Read here, so that each failure, even one with the same message, composes this again.
    val error = controller.errorMessage.value.orEmpty()
    Column(modifier.padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        if (!controller.passwordNeeded) {
            Text(stringResource(R.string.reader_pdf_error, error))
        } else {
            var entered by remember { mutableStateOf("") }
            val prompt = if (controller.password == null) R.string.reader_password_needed else R.string.reader_password_wrong
            Text(stringResource(prompt))
            OutlinedTextField(
                entered,
                { entered = it },
                label = { Text(stringResource(R.string.reader_password)) },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
            TextButton(onClick = {
                controller.password = entered
                controller.errorMessage.value = null
                controller.scope.launch(Dispatchers.IO) {
                    DocumentOpener(controller, controller.fileDescriptor).open()
                    // The paper made beside the first open is its anchor writers' locator.
                    if (controller.isLoaded) controller.document = controller.anchorManager?.locator
                }
            }) { Text(stringResource(R.string.family_open)) }
        }
    }
}
