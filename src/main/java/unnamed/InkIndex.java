package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

/** The handwriting index of an account: the database that holds its ink_pages table. */
public final class InkIndex {
    public final SQLiteOpenHelper helper;

    public InkIndex(SQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
