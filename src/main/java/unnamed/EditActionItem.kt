@file:JvmName("EditActionKt")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** An action of a list's edit bar: its icon as a button that runs onClick. */
@Composable
fun EditActionItem(icon: EditIcon, onClick: () -> Any?) {
    IconButton(onClick = { onClick() }) {
        Icon(icon.vector, contentDescription = icon.description)
    }
}
