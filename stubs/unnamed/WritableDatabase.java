// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (AndroidX SQLite) under a made-up name:
// the writable connection an open helper hands out.
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A writable database connection. */
public interface WritableDatabase extends SupportSQLiteDatabase {
}
