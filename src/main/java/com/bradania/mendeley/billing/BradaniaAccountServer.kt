package com.bradania.mendeley.billing

/** The app's account server, as [AccountApi] reports on it. */
object BradaniaAccountServer {
    /** Why an account request failed. */
    sealed class Failure(message: String) : Exception(message) {
        /** The answer could not be read. */
        object Malformed : Failure("malformed answer")

        /** The server could not be reached. */
        object Network : Failure("network")

        /** The session token was refused. */
        object Unauthorized : Failure("unauthorized")

        /** The server knows no such user. */
        object UserNotFound : Failure("user not found")

        /** The server refused the request with its own error [code]. */
        class Rejected(val code: String) : Failure("rejected: $code")

        /** Any other HTTP [status]. */
        class Http(val status: Int) : Failure("http $status")
    }
}
