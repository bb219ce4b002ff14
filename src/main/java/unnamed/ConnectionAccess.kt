package unnamed

/** Gives the raw connection behind a runner or a transaction scope. */
interface ConnectionAccess {
    fun rawConnection(): SqlConnection
}
