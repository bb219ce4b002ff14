// Stands in for WorkManager's work spec DAO as Room 2.7 generates it (WorkSpecDao_Impl) under its
// minified name: a is the database it runs on; its queries hand on to the served WorkSpecDao.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

/** The work spec DAO of a WorkManager database. */
public final class jl7 {
    /** The database that the DAO's queries run on. */
    public final RoomDatabase a;
    /** The served DAO that the queries hand on to. */
    public final WorkSpecDao dao;

    public jl7(WorkDatabase db) {
        this.a = db;
        this.dao = db.workSpecDao();
    }
}
