// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (not public) under a
// made-up name: the holder of the database wrapper an open helper hands out. The served class
// makes its own holder, so this one only marks the argument.
package unnamed;

/** Holds the open database wrapper of an open helper. */
public final class RefHolder {
    public final int kind;

    public RefHolder(int kind) {
        this.kind = kind;
    }
}
