// Stands in for androidx.sqlite.SQLiteStatement (androidx.sqlite 2.5) under its minified name: a
// prepared statement over the served SupportSQLiteDatabase. Its first step runs it: a query
// (SELECT, PRAGMA, WITH) as a Cursor whose rows the steps walk, any other statement whole.
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/** A statement to bind, step through and close. */
public final class lp5 {
    private final SupportSQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean ran;

    lp5(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    /** bindText(index, value): binds value to the parameter at index (from 1). */
    public void M(int index, String value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    /** step(): whether a next row was reached; false once none is left, or after a non-query. */
    public boolean z0() {
        if (cursor == null) {
            String head = sql.trim().toUpperCase(Locale.ROOT);
            if (!head.startsWith("SELECT") && !head.startsWith("PRAGMA") && !head.startsWith("WITH")) {
                if (!ran) {
                    db.execSQL(sql, args.toArray());
                    ran = true;
                }
                return false;
            }
            cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor.moveToNext();
    }

    /** The current row's column as a long. */
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    /** getText(column): the current row's column as text. */
    public String c0(int column) {
        return cursor.getString(column);
    }

    /** Whether the current row's column is NULL. */
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    /** Releases the statement's cursor. */
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
