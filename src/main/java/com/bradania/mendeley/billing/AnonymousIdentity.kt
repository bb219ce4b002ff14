package com.bradania.mendeley.billing

import unnamed.Accounts

/** The accounts signed in on this device, apart from the e-mail session. */
object AnonymousIdentity {
    /** The ids of every signed-in account. */
    fun accountIds(): Collection<String> = Accounts.all().map { it.id }

    /** The id of the active account, or null when none is signed in. */
    fun accountId(): String? = Accounts.activeId()
}
