package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/**
 * The confirm button of [ComposeSupport.consentDialog]: Agree runs [submit] once a text is typed
 * and no submit runs; after an accepted submit it is Close, which runs [onDismiss].
 */
@Composable
fun ConsentConfirmButton(accepted: Boolean, onDismiss: nv1, submit: nv1, busy: po3<*>, text: po3<*>) {
    if (accepted) {
        TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.common_close)) }
    } else {
        TextButton(onClick = { submit.invoke() }, enabled = !(busy.value as Boolean) && (text.value as String).isNotBlank()) {
            Text(stringResource(R.string.settings_own_key_agree))
        }
    }
}

/** The dismiss button of [ComposeSupport.consentDialog]: Cancel, gone once the text is accepted. */
@Composable
fun ConsentDismissButton(accepted: Boolean, onDismiss: nv1, busy: po3<*>) {
    if (!accepted) {
        TextButton(onClick = { onDismiss.invoke() }, enabled = !(busy.value as Boolean)) { Text(stringResource(R.string.settings_cancel)) }
    }
}

/**
 * The text of [ComposeSupport.consentDialog]: what is agreed to, the field for the key (Done runs
 * [submit] once a key is typed) and a refusal when the last submit was refused.
 */
@Composable
fun ConsentDialogBody(accepted: Boolean, submit: nv1, text: po3<Any?>, busy: po3<*>, status: po3<*>) {
    Column {
        Text(stringResource(R.string.settings_own_key_consent))
        OutlinedTextField(
            text.value as String, { text.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
            enabled = !accepted && !(busy.value as Boolean), label = { Text(stringResource(R.string.settings_own_key_label)) },
            keyboardActions = KeyboardActions(onDone = { if ((text.value as String).isNotBlank()) submit.invoke() }), singleLine = true,
        )
        if (status.value == ConsentStatus.REFUSED) Text(stringResource(R.string.sign_in_failed_refused), Modifier.padding(top = 8.dp))
    }
}

/** A dialog slot showing the string [id]. */
@Composable
fun DialogSlotText(id: Int) {
    Text(stringResource(id))
}

/** The button of [ComposeSupport.billingDialog]: Close, running [onClick]. */
@Composable
fun PurchaseActiveCloseButton(onClick: nv1) {
    TextButton(onClick = { onClick.invoke() }) { Text(stringResource(R.string.common_close)) }
}
