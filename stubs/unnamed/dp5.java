// Stands in for androidx.sqlite.SQLiteConnection (androidx.sqlite 2.5, the connection that Room 2.7's
// DAO bodies take) under its minified name, over the served SupportSQLiteDatabase (Room 2.5).
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A connection to a database, on which statements are prepared. */
public final class dp5 {
    private final SupportSQLiteDatabase db;

    public dp5(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** prepare(sql): a statement of sql on this connection, to bind and step. */
    public lp5 D0(String sql) {
        return new lp5(db, sql);
    }
}
