package com.bradania.mendeley.billing

/** The entitlement server's failures, as thrown by its client. */
object EntitlementServer {
    sealed class Failure(message: String) : Exception(message) {
        object Malformed : Failure("malformed response")
        object Network : Failure("network")
        object Unauthorized : Failure("unauthorized")
        object ShareTargetUnauthorized : Failure("share target unauthorized")

        /** Any other HTTP [status] without an error code. */
        class Http(val status: Int) : Failure("http $status")

        /** The server refused with an error [code]; [status] is the HTTP status when known. */
        class Rejected(val code: String, val status: Int = 0, val detail: String? = null) :
            Failure("rejected: $code")
    }
}
