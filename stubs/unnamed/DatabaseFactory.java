// Stands in for androidx.sqlite.SQLiteDriver (newer androidx.sqlite than the served 2.3.0) under a
// made-up name: opens a database connection by file name, ":memory:" giving one in memory.
package unnamed;

/** Opens database connections. */
public interface DatabaseFactory {
    Object open(String fileName);
}
