package com.bradania.mendeley.billing

import com.bradania.mendeley.R
import java.util.Locale
import unnamed.AuthStage
import unnamed.EmailSession
import unnamed.SignInIntent
import unnamed.MutableState2
import unnamed.StateFactory

/**
 * State of the purchase screen's e-mailed code step: which stage the entry is in, whether a
 * request is running, and the code typed so far. The code signs in on the account server and keeps
 * an [EmailSession]; nothing here grants an entitlement, which only the entitlement server gives.
 */
object BillingFlags {
    /** The entry stage, an [AuthStage]; EMAIL until a code has been asked for. */
    @JvmField
    val stage: MutableState2 = StateFactory.newState(AuthStage.EMAIL)

    /** True while a verify or redeem request runs; the screen disables its buttons meanwhile. */
    @JvmField
    val busy: MutableState2 = StateFactory.newState(false)

    /** The code typed in the CODE stage, or null when none is held. */
    private var code: String? = null

    /** The e-mail a code was sent to, or null before one was asked for. */
    private var email: String? = null

    /** Asks the account server to e-mail a code to [email]; once sent, the stage is CODE. */
    suspend fun requestCode(email: String) {
        val address = email.trim()
        if (address.isEmpty() || busy.value as Boolean) return
        busy.value = true
        // Any error left from an earlier request is cleared before this one starts.
        BillingManager.setCheckoutError(null)
        try {
            AccountApi().requestLoginCode(address, Locale.getDefault().toLanguageTag())
            this.email = address
            stage.value = AuthStage.CODE
        } catch (e: BradaniaAccountServer.Failure) {
            BillingManager.setCheckoutError(BillingManager.app.getString(failureText(e)))
        } finally {
            busy.value = false
        }
    }

    /** Deletes the account of the [EmailSession] on the account server; once deleted, the session ends. */
    suspend fun deleteAccount() {
        val session = EmailSession.current() ?: return
        if (busy.value as Boolean) return
        busy.value = true
        BillingManager.setCheckoutError(null)
        try {
            AccountApi().deleteAccount(session.token)
            EmailSession.end()
        } catch (e: BradaniaAccountServer.Failure) {
            BillingManager.setCheckoutError(BillingManager.app.getString(failureText(e)))
        } finally {
            busy.value = false
        }
    }

    /** The message for a failed sign-in request. */
    private fun failureText(e: BradaniaAccountServer.Failure): Int = when (e) {
        BradaniaAccountServer.Failure.Network -> R.string.sign_in_failed_network
        is BradaniaAccountServer.Failure.Rejected, BradaniaAccountServer.Failure.UserNotFound -> R.string.sign_in_failed_refused
        else -> R.string.sign_in_failed_other
    }

    /** Returns to the EMAIL stage with no code held and no request running. */
    @JvmStatic
    fun clear() {
        stage.value = AuthStage.EMAIL
        code = null
        busy.value = false
    }

    /** Replaces the held code; null drops it. */
    @JvmStatic
    fun resetCode(code: String?) {
        this.code = code
    }

    /**
     * Checks [code] in the CODE stage with the account server. A code it takes starts the
     * [EmailSession], returns to EMAIL and lets billing read the account's entitlement; a refused
     * one leaves the stage at CODE with the typed code kept for another try.
     */
    suspend fun verifyCode(code: String) {
        val address = email
        if (address == null || busy.value as Boolean) return
        busy.value = true
        BillingManager.setCheckoutError(null)
        try {
            resetCode(code.trim().ifEmpty { null })
            val typed = this.code ?: return
            val session = AccountApi().createSession(address, typed)
            EmailSession.start(EmailSession.Session(session.to, session.from, address))
            clear()
            BillingManager.onEmailSignedIn(SignInIntent.RESTORE)
        } catch (e: BradaniaAccountServer.Failure) {
            BillingManager.setCheckoutError(BillingManager.app.getString(failureText(e)))
        } finally {
            busy.value = false
        }
    }

    /**
     * Redeems [text] as a purchase code with the entitlement server, for the account that billing
     * reads or else the [EmailSession]'s; a code it takes makes billing read the entitlements
     * again. A refused code leaves the purchase state as it is and is shown as the checkout error;
     * an empty text is ignored. [flag] makes no difference to the request.
     */
    suspend fun redeemCode(text: String, flag: Boolean) {
        if (text.isEmpty() || busy.value as Boolean || !BillingManager.started) return
        busy.value = true
        BillingManager.setCheckoutError(null)
        try {
            val accountId = BillingManager.accountId() ?: EmailSession.accountId() ?: throw EntitlementServer.Failure.Unauthorized
            BillingManager.serverSync.redeem(accountId, text)
            BillingManager.refreshEntitlements()
        } catch (e: EntitlementServer.Failure) {
            BillingManager.setCheckoutError(BillingManager.app.getString(redeemFailureText(e)))
        } finally {
            busy.value = false
        }
    }

    /** The signed-in account that the account card shares with and links; none is unauthorized. */
    val member: String get() = AnonymousIdentity.accountId() ?: throw EntitlementServer.Failure.Unauthorized

    /**
     * Runs [call] on the entitlement manager for the [EmailSession] (the account card's Refresh,
     * Share and Link); a refusal is shown as the checkout error, as for a code.
     */
    suspend fun accountCall(call: suspend (EntitlementManager, EmailSession.Session) -> Unit) {
        val session = EmailSession.current() ?: return
        if (busy.value as Boolean || !BillingManager.started) return
        busy.value = true
        BillingManager.setCheckoutError(null)
        try {
            call(BillingManager.entitlements, session)
        } catch (e: EntitlementServer.Failure) {
            BillingManager.setCheckoutError(BillingManager.app.getString(redeemFailureText(e)))
        } finally {
            busy.value = false
        }
    }

    /** The message for a refused code: the sign-in texts, as for the e-mailed code. */
    private fun redeemFailureText(e: EntitlementServer.Failure): Int = when (e) {
        EntitlementServer.Failure.Network -> R.string.sign_in_failed_network
        is EntitlementServer.Failure.Rejected, EntitlementServer.Failure.Unauthorized -> R.string.sign_in_failed_refused
        else -> R.string.sign_in_failed_other
    }
}
