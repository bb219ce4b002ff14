package unnamed

/** The one connection of a [LibraryDocument]: its database handle and statement compiling. */
class DatabaseConnection(val handle: SqliteDatabaseHandle) : SqlConnection {
    override fun prepare(sql: String): SqlStatement =
        SqlStatement(handle.sqliteDatabase.compileStatement(sql))
}
