package com.bradania.mendeley.billing

import unnamed.AuthStage
import unnamed.MutableState2
import unnamed.StateFactory

/**
 * State of the purchase screen's e-mailed code step: which stage the entry is in, whether a
 * request is running, and the code typed so far. Nothing here grants an entitlement; a code that
 * no service confirms leaves the purchase unpaid.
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
     * Checks [code] in the CODE stage. No code service answers in this build, so the check
     * fails: the stage stays CODE and the typed code is kept for another try.
     */
    suspend fun verifyCode(code: String) {
        if (busy.value as Boolean) return
        busy.value = true
        try {
            resetCode(code.trim().ifEmpty { null })
        } finally {
            busy.value = false
        }
    }

    /**
     * Redeems [text] as a purchase code. No code service answers in this build, so nothing is
     * redeemed and the purchase state is left as it is; an empty text is ignored. [flag] makes
     * no difference while nothing can be redeemed.
     */
    suspend fun redeemCode(text: String, flag: Boolean) {
        if (text.isEmpty() || busy.value as Boolean) return
        busy.value = true
        busy.value = false
    }
}
