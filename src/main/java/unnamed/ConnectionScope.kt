package unnamed

/**
 * What a transaction block runs against: the runner that opened the transaction. [kind] says
 * how the transaction was begun (1: by the runner itself).
 */
class ConnectionScope(val kind: Int, val runner: ConnectionAccess) : ConnectionAccess {
    override fun rawConnection(): SqlConnection = runner.rawConnection()
}
