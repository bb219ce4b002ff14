/*
 * Runs one step chosen by kind. Kind 0 switches a true Boolean in flow to false after two seconds.
 * Kinds 1 and 2 pass flow's String to BillingFlags, and kind 2 trims it first. Any other kind sets
 * flow to true after eight seconds.
 */
package unnamed

import com.bradania.mendeley.billing.BillingFlags
import kotlinx.coroutines.delay

suspend fun pollingCoroutine(
    kind: Int,
    flow: po3<Any?>
) {
    when (kind) {
        0 -> {
            // A false value returns at once without waiting. A value that is not a Boolean throws
            // ClassCastException.
            if (!(flow.value as Boolean)) {
                return
            }
            delay(2000L)
            flow.value = false
        }

        1 -> {
            BillingFlags.verifyCode(flow.value as String)
        }

        2 -> {
            val text = (flow.value as String).trim()
            BillingFlags.redeemCode(text, flag = false)
        }

        else -> {
            delay(8000L)
            flow.value = true
        }
    }
}
