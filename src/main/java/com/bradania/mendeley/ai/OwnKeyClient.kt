package com.bradania.mendeley.ai

import unnamed.FailureCode

/** The client that sends AI requests to the provider of the user's own key. */
object OwnKeyClient {
    /** A request the provider did not complete; code says why. */
    class Failure(@JvmField val code: FailureCode, cause: Throwable? = null) :
        Exception("own-key request failed: $code", cause)
}
