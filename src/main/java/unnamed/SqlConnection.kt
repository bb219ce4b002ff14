package unnamed

/** A raw connection to an SQLite database, handed to blocks that run statements themselves. */
interface SqlConnection {
    /** Compiles [sql] into a statement the caller closes. */
    fun prepare(sql: String): SqlStatement
}
