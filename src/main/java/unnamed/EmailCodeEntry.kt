/*
 * Draws the purchase screen's e-mail sign-in block and picks one of three branches on each
 * composition: a live EmailSession comes first, and otherwise BillingFlags.stage chooses the
 * address form or the code form. Typed text lives in remembered states, and every button hands its
 * work to a coroutine in the composable's scope, so the call runs after the click returns. While
 * BillingFlags.busy is true every button is disabled, and the enabled parameter further gates only
 * sending a code and signing in.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingFlags
import kotlinx.coroutines.launch

/**
 * The purchase screen's e-mail code sign-in: in the EMAIL stage the address and a button that has
 * the account server e-mail a code; in the CODE stage the code, a sign-in button and a way back to
 * another address. Once signed in, the e-mail of the [EmailSession], the deletion of its account, and
 * its entitlement refreshed, shared with the signed-in account or linked to it.
 * Below, a gift code redeemed on the account (pollingCoroutine kind 2).
 */
@Composable
fun EmailCodeEntry(enabled: Boolean) {
    val scope = rememberCoroutineScope()
    // These are remembered above the branches rather than inside one, so an address or code typed
    // earlier is still there when the stage switches back.
    val email = remember { StateFactory.newState("") }
    val code = remember { StateFactory.newState("") }
    val gift = remember { StateFactory.newState("") }
    // Reading EmailSession.state here subscribes the composition to it, so signing in or out
    // redraws this block into the other branch.
    val session = EmailSession.state.value
    val busy = BillingFlags.busy.value as Boolean
    Column(Modifier.fillMaxWidth()) {
        if (session != null) {
            Text(stringResource(R.string.purchase_email_signed_in, session.email))
            TextButton(onClick = { scope.launch { BillingFlags.deleteAccount() } }, enabled = !busy) {
                Text(stringResource(R.string.purchase_delete_account))
            }
            // Each accountCall lambda takes its values from its second argument: refresh sends the
            // account id, share sends the token, and link sends the e-mail and account id together
            // with BillingFlags.member.
            TextButton(onClick = { scope.launch { BillingFlags.accountCall { m, s -> m.refreshEntitlement(s.accountId) } } }, enabled = !busy) {
                Text(stringResource(R.string.purchase_account_refresh))
            }
            TextButton(onClick = { scope.launch { BillingFlags.accountCall { m, s -> m.shareEntitlement(BillingFlags.member, s.token) } } }, enabled = !busy) {
                Text(stringResource(R.string.purchase_account_share))
            }
            TextButton(onClick = { scope.launch { BillingFlags.accountCall { m, s -> m.fetchEntitlement(BillingFlags.member, s.email, s.accountId, null) } } }, enabled = !busy) {
                Text(stringResource(R.string.purchase_account_link))
            }
        } else if (BillingFlags.stage.value == AuthStage.EMAIL) {
            OutlinedTextField(
                value = email.value as String,
                onValueChange = { email.value = it },
                label = { Text(stringResource(R.string.purchase_email_label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            TextButton(
                onClick = { scope.launch { BillingFlags.requestCode(email.value as String) } },
                enabled = enabled && !busy,
            ) { Text(stringResource(R.string.purchase_email_send_code)) }
        } else {
            OutlinedTextField(
                value = code.value as String,
                onValueChange = { code.value = it },
                label = { Text(stringResource(R.string.purchase_code_label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            @Suppress("UNCHECKED_CAST")
            TextButton(
                onClick = { scope.launch { pollingCoroutine(1, code as po3<Any?>) } },
                enabled = enabled && !busy,
            ) { Text(stringResource(R.string.library_sign_in)) }
            // This is remembered so that the dispatcher bound to BillingFlags.backToEmail is built
            // once while this branch stays shown.
            val back = remember {
                ActionDispatcher2(0, BillingFlags, BillingFlags::class.java, "backToEmail", "backToEmail()V", 0, 10)
            }
            TextButton(onClick = { back.invoke() }, enabled = !busy) {
                Text(stringResource(R.string.purchase_code_other_email))
            }
        }
        // The gift field sits outside the branches, so it shows below whichever branch was chosen,
        // signed in or not.
        OutlinedTextField(
            value = gift.value as String,
            onValueChange = { gift.value = it },
            label = { Text(stringResource(R.string.purchase_redeem_label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = { scope.launch { pollingCoroutine(2, gift as po3<Any?>) } }, enabled = !busy) {
            Text(stringResource(R.string.purchase_redeem))
        }
    }
}
