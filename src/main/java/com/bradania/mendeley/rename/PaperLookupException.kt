package com.bradania.mendeley.rename

/** A metadata server answered with the non-2xx [status]. */
class PaperLookupException(val status: Int) : Exception("lookup failed with HTTP $status")

/** A metadata server's answer could not be read. */
class PaperLookupMalformedException(message: String, cause: Throwable) : Exception(message, cause)
