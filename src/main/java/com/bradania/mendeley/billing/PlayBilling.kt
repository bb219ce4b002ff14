package com.bradania.mendeley.billing

/** Failures of the Play Billing client. */
object PlayBilling {
    /** The billing client answered responseCode (not OK), with its debug message. */
    class Unavailable(val responseCode: Int, message: String) : Exception(message)
}
