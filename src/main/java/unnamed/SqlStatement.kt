package unnamed

import android.database.sqlite.SQLiteStatement
import java.io.Closeable

/** A compiled statement of an [SqlConnection]; closing it releases the compiled statement. */
class SqlStatement(val statement: SQLiteStatement) : Closeable {
    override fun close() {
        statement.close()
    }
}
