// The Kotlin half of the MessageDialog stand-in: the served material3 AlertDialog with the slots
// that MessageDialog.show hands on (the dismissal, the confirm and dismiss buttons, title and text).
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

/** A dialog closed by [onDismiss], with [confirmButton], [dismissButton], [title] and [text]. */
@Composable
fun MessageDialogSlots(
    onDismiss: () -> Any?, confirmButton: @Composable () -> Unit, dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?,
) {
    AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = confirmButton, dismissButton = dismissButton, title = title, text = text)
}
