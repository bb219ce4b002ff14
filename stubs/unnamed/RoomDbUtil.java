// Stands in for Room 2.7's androidx.room.util.DBUtil.performBlocking, which the code calls by the
// minified name g4a.d (a name that ML Kit's telemetry event g4a also has), over the served Room 2.5.
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs DAO bodies on a connection of a Room database. */
public final class RoomDbUtil {
    private RoomDbUtil() {
    }

    /**
     * performBlocking: runs block on a connection to db, blocking the calling thread, inside a
     * transaction when inTransaction is set; gives block's result.
     */
    public static Object d(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1<Object, Object> block) {
        dp5 connection = new dp5(db.getOpenHelper().getWritableDatabase());
        return inTransaction ? db.runInTransaction(() -> block.invoke(connection)) : block.invoke(connection);
    }
}
